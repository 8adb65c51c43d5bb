// Stand-in for the game engine's runtime, which is not here: a loaded image, cut into equal
// frames side by side, with its handle.
package com.RalleZo.PhotoEscape;

import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

class c_Image{
	BufferedImage[] m_frames;
	int m_width;
	int m_height;
	float m_handleX=0.0f;
	float m_handleY=0.0f;
	BufferedImage m_tinted=null;
	int m_tintedFrame=-1;
	int m_tintedColor=-1;

	/**
	 * Flag 1 puts the handle at the frame's centre; flags 2 and 4 leave a one-pixel border round
	 * each frame in x and in y.
	 */
	c_Image(BufferedImage t_source,int t_frames,int t_flags){
		int t_padX=(t_flags&2)!=0 ? 1 : 0;
		int t_padY=(t_flags&4)!=0 ? 1 : 0;
		int t_cell=t_source.getWidth()/t_frames;
		this.m_width=t_cell-2*t_padX;
		this.m_height=t_source.getHeight()-2*t_padY;
		this.m_frames=new BufferedImage[t_frames];
		for(int t_f=0;t_f<t_frames;t_f=t_f+1){
			BufferedImage t_frame=new BufferedImage(this.m_width,this.m_height,BufferedImage.TYPE_INT_ARGB);
			t_frame.createGraphics().drawImage(t_source.getSubimage(t_f*t_cell+t_padX,t_padY,this.m_width,this.m_height),0,0,null);
			this.m_frames[t_f]=t_frame;
		}
		if((t_flags&1)!=0){
			this.m_handleX=this.m_width/2.0f;
			this.m_handleY=this.m_height/2.0f;
		}
	}
	public final int p_Width(){
		return this.m_width;
	}
	public final int p_Height(){
		return this.m_height;
	}
	/**
	 * The frame tinted by the colour, the last one kept for the next draw.
	 */
	BufferedImage p_Tinted(int t_frame,float t_r,float t_g,float t_b){
		int t_color=((int)t_r<<16)|((int)t_g<<8)|(int)t_b;
		if(t_color==0xffffff){
			return this.m_frames[t_frame];
		}
		if(t_frame!=this.m_tintedFrame || t_color!=this.m_tintedColor){
			float[] t_scales={t_r/255.0f,t_g/255.0f,t_b/255.0f,1.0f};
			this.m_tinted=new RescaleOp(t_scales,new float[4],null).filter(this.m_frames[t_frame],null);
			this.m_tintedFrame=t_frame;
			this.m_tintedColor=t_color;
		}
		return this.m_tinted;
	}
}
