// Stand-in for the game engine's runtime, which is not here: a loaded sound, which keeps its name.
package com.RalleZo.PhotoEscape;

class c_Sound{
	String m_path;

	c_Sound(String t_path){
		this.m_path=t_path;
	}
}
