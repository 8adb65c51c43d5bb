// Stand-in for the game engine's runtime, which is not here: its desktop entry point, a window
// whose inner area is the device screen, and the frame loop. A mouse press is a finger touch,
// Esc is the phone's Back button, minimising is the app sent to the background.
package com.RalleZo.PhotoEscape;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class BBGame{
	static c_App g_app=null;
	static int g_width=800;
	static int g_height=510;
	static int g_updateRate=60;
	static boolean g_running=false;
	static BufferedImage g_screen=null;
	static JFrame g_frame=null;
	static Timer g_timer=null;

	/**
	 * Makes the device screen, then calls the game's Main and its OnCreate once.
	 */
	public static void Start(int t_width,int t_height){
		g_width=t_width;
		g_height=t_height;
		g_screen=new BufferedImage(t_width,t_height,BufferedImage.TYPE_INT_RGB);
		g_running=true;
		bb_input.g_pressed=0;
		bb_input.g_hits=0;
		bb_photoescape.g_Main();
		g_app.p_OnCreate();
	}
	/**
	 * One frame step: gathers the touches since the last step, updates, then renders.
	 */
	public static void Frame(){
		bb_input.g_hits=bb_input.g_pressed;
		bb_input.g_pressed=0;
		g_app.p_OnUpdate();
		bb_graphics.Begin(g_screen);
		g_app.p_OnRender();
		bb_graphics.End();
		if(g_frame!=null){
			g_frame.repaint();
		}
	}
	/**
	 * Stops the loop and closes the window; the program ends when nothing else runs.
	 */
	static void End(){
		g_running=false;
		if(g_timer!=null){
			g_timer.stop();
		}
		if(g_frame!=null){
			g_frame.dispose();
		}
	}
	public static void main(String[] t_args){
		int t_width=t_args.length>=2 ? Integer.parseInt(t_args[0]) : g_width;
		int t_height=t_args.length>=2 ? Integer.parseInt(t_args[1]) : g_height;
		SwingUtilities.invokeLater(()->Open(t_width,t_height));
	}
	static void Open(int t_width,int t_height){
		JPanel t_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				if(g_screen!=null){
					t_g.drawImage(g_screen,0,0,null);
				}
			}
		};
		t_panel.setPreferredSize(new Dimension(t_width,t_height));
		MouseAdapter t_touch=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				bb_input.Press(t_e.getX(),t_e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				bb_input.g_x=t_e.getX();
				bb_input.g_y=t_e.getY();
			}
		};
		t_panel.addMouseListener(t_touch);
		t_panel.addMouseMotionListener(t_touch);
		t_panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"),"back");
		t_panel.getActionMap().put("back",new AbstractAction(){
			@Override
			public void actionPerformed(ActionEvent t_e){
				g_app.p_OnBack();
			}
		});
		g_frame=new JFrame("Photo Escape");
		g_frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		g_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowIconified(WindowEvent t_e){
				g_app.p_OnSuspend();
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				g_app.p_OnResume();
			}
			@Override
			public void windowClosing(WindowEvent t_e){
				g_app.p_OnSuspend();
				bb_app.g_EndApp();
			}
		});
		g_frame.add(t_panel);
		g_frame.setResizable(false);
		g_frame.pack();
		g_frame.setLocationRelativeTo(null);
		g_frame.setVisible(true);
		Start(t_width,t_height);
		g_timer=new Timer(1000/g_updateRate,t_e->{
			if(g_running){
				Frame();
			}
		});
		g_timer.start();
	}
}
