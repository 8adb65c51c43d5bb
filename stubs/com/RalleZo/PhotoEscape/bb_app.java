// Stand-in for the game engine's runtime, which is not here: the app functions (clock, screen,
// saved state, ending the app, opening an address).
package com.RalleZo.PhotoEscape;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	static long g_start=System.currentTimeMillis();

	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	public static int g_SetUpdateRate(int t_hertz){
		BBGame.g_updateRate=t_hertz;
		return 0;
	}
	public static int g_DeviceWidth(){
		return BBGame.g_width;
	}
	public static int g_DeviceHeight(){
		return BBGame.g_height;
	}
	/**
	 * The save lives in ~/.PhotoEscape/state.txt unless the photoescape.state property names a file.
	 */
	static Path g_StateFile(){
		return Paths.get(System.getProperty("photoescape.state",System.getProperty("user.home")+"/.PhotoEscape/state.txt"));
	}
	public static int g_SaveState(String t_state){
		try{
			Path t_file=g_StateFile().toAbsolutePath();
			Files.createDirectories(t_file.getParent());
			Files.write(t_file,t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
		return 0;
	}
	public static String g_LoadState(){
		try{
			Path t_file=g_StateFile();
			return Files.exists(t_file) ? new String(Files.readAllBytes(t_file),StandardCharsets.UTF_8) : "";
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
	}
	public static int g_EndApp(){
		BBGame.End();
		return 0;
	}
	/**
	 * There is no browser here, so the address is printed.
	 */
	public static int g_OpenUrl(String t_url){
		System.out.println("open url: "+t_url);
		return 0;
	}
}
