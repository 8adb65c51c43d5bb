// Stand-in for the game engine's runtime, which is not here: a plain Java2D renderer into the
// device screen image, which the window shows and which works headless too.
package com.RalleZo.PhotoEscape;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

class bb_graphics{
	static Graphics2D g_canvas=null;
	static float g_red=255.0f;
	static float g_green=255.0f;
	static float g_blue=255.0f;
	static float g_alpha=1.0f;
	static ArrayDeque<AffineTransform> g_matrices=new ArrayDeque<AffineTransform>();

	static void Begin(BufferedImage t_screen){
		g_canvas=t_screen.createGraphics();
		g_red=255.0f;
		g_green=255.0f;
		g_blue=255.0f;
		g_alpha=1.0f;
		g_matrices.clear();
	}
	static void End(){
		g_canvas.dispose();
	}
	/**
	 * Reads the image from the game's data folder; null where the file is missing.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frames,int t_flags){
		URL t_url=bb_graphics.class.getResource("/data/"+t_path);
		if(t_url==null){
			return null;
		}
		try{
			return new c_Image(ImageIO.read(t_url),t_frames,t_flags);
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		AffineTransform t_matrix=g_canvas.getTransform();
		g_canvas.setTransform(new AffineTransform());
		g_canvas.setComposite(AlphaComposite.Src);
		g_canvas.setColor(new Color((int)t_r,(int)t_g,(int)t_b));
		g_canvas.fillRect(0,0,BBGame.g_width,BBGame.g_height);
		g_canvas.setTransform(t_matrix);
		return 0;
	}
	/**
	 * Tints the images and colours the rectangles drawn after it.
	 */
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=t_r;
		g_green=t_g;
		g_blue=t_b;
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_alpha=t_alpha;
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		g_canvas.setColor(new Color((int)g_red,(int)g_green,(int)g_blue));
		g_canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		return g_DrawImage2(t_image,t_x,t_y,0.0f,1.0f,1.0f,t_frame);
	}
	/**
	 * Draws the frame with its handle at x,y, turned by the rotation in degrees and scaled.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		AffineTransform t_matrix=g_canvas.getTransform();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-Math.toRadians(t_rotation));
		g_canvas.scale(t_scaleX,t_scaleY);
		g_canvas.translate(-t_image.m_handleX,-t_image.m_handleY);
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		g_canvas.drawImage(t_image.p_Tinted(t_frame,g_red,g_green,g_blue),0,0,null);
		g_canvas.setTransform(t_matrix);
		return 0;
	}
	public static int g_PushMatrix(){
		g_matrices.push(g_canvas.getTransform());
		return 0;
	}
	public static int g_PopMatrix(){
		g_canvas.setTransform(g_matrices.pop());
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_canvas.scale(t_x,t_y);
		return 0;
	}
}
