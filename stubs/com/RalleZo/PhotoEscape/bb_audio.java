// Stand-in for the game engine's runtime, which is not here: audio. There is no sound device, so
// what would play is printed.
package com.RalleZo.PhotoEscape;

class bb_audio{
	public static c_Sound g_LoadSound(String t_path){
		return new c_Sound(t_path);
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		System.out.println("sound: "+t_sound.m_path+" on channel "+t_channel);
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		System.out.println("music: "+t_path);
		return 0;
	}
}
