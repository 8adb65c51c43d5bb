// Stand-in for the game engine's runtime, which is not here: its string-to-number helper.
package com.cerberus;

public class LangUtil{
	/**
	 * The decimal int at the start of t_str, after an optional sign; 0 where it holds none.
	 */
	public static int parseInt(String t_str){
		String t_s=t_str.trim();
		int t_i=(t_s.startsWith("-") || t_s.startsWith("+")) ? 1 : 0;
		int t_value=0;
		while(t_i<t_s.length() && t_s.charAt(t_i)>='0' && t_s.charAt(t_i)<='9'){
			t_value=t_value*10+(t_s.charAt(t_i)-'0');
			t_i+=1;
		}
		return t_s.startsWith("-") ? -t_value : t_value;
	}
}
