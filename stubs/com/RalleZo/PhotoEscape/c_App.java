// Stand-in for the game engine's runtime, which is not here: the app base class that the game extends.
package com.RalleZo.PhotoEscape;

class c_App{
	/**
	 * Hands the app to the engine, which calls its On... methods from then on.
	 */
	public final c_App m_App_new(){
		BBGame.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
