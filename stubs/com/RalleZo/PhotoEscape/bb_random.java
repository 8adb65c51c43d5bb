// Stand-in for the game engine's runtime, which is not here: the random number seed.
package com.RalleZo.PhotoEscape;

class bb_random{
	public static int g_Seed=1234;
}
