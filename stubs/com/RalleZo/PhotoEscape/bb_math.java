// Stand-in for the game engine's runtime, which is not here: the maths functions.
package com.RalleZo.PhotoEscape;

class bb_math{
	public static float g_Abs2(float t_x){
		return t_x<0.0f ? -t_x : t_x;
	}
}
