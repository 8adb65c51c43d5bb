// Stand-in for the game engine's runtime, which is not here: touch input. The window's mouse
// presses and drags are the finger; as on a phone, the position moves on a press or a drag only.
package com.RalleZo.PhotoEscape;

class bb_input{
	/**
	 * Presses since the last frame step, and the count that step gathered.
	 */
	static int g_pressed=0;
	static int g_hits=0;
	static float g_x=0.0f;
	static float g_y=0.0f;

	/**
	 * A finger put down at x,y in device pixels, counted at the next frame step.
	 */
	static void Press(float t_x,float t_y){
		g_x=t_x;
		g_y=t_y;
		g_pressed+=1;
	}
	public static int g_TouchHit(int t_index){
		return g_hits;
	}
	public static float g_TouchX(int t_index){
		return g_x;
	}
	public static float g_MouseX(){
		return g_x;
	}
	public static float g_MouseY(){
		return g_y;
	}
}
