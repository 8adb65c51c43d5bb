package com.RalleZo.PhotoEscape;

/**
 * The game's Main, which the engine calls once at start. Creating the app hands it to the engine.
 */
class bb_photoescape{
	public static int g_Main(){
		(new c_PhotoEscape()).m_PhotoEscape_new();
		return 0;
	}
}
