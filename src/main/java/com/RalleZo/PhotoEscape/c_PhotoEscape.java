/*
 * Runs a one-scene point-and-click escape game. p_OnUpdate handles taps, p_OnRender draws each
 * frame, and the two share all game state through this object's fields. The integer m_GameState
 * moves between logo, title menu, start choice, instructions, hint video, play, win summary and a
 * short pause. Many screen changes happen in p_OnRender once a button's press animation, an
 * m_FXscale value counting down from 1.4, gets back to 1.0. During play, a tap on a hotspot in the
 * scene opens a close-up chosen by m_ZoomState; there the selected inventory item is checked
 * against each spot, and progress is kept in integer flags and counters. p_SaveGame and p_LoadGame
 * keep those flags, the inventory in m_Stash and the clock as one comma-separated string.
 */
package com.RalleZo.PhotoEscape;

import com.cerberus.LangUtil;

/**
 * Overrides the c_App callbacks p_OnCreate, p_OnUpdate, p_OnRender, p_OnBack, p_OnSuspend and
 * p_OnResume, so input handling and drawing are split between two methods that talk only through
 * the fields below.
 */
class c_PhotoEscape extends c_App{
	BBAdmob m_Banner=null;
	String m_AdmobInterstitialID="ca-app-pub-0000000000000000/0000000000";
	BBAdmobInterstitial m_FullScreen=null;
	c_Image m_HSlogo=null;
	c_Image m_ScenePhoto=null;
	c_Image m_ExitButton=null;
	c_Image m_PlayButton=null;
	c_Image m_DoneButton=null;
	/**
	 * Two buttons drawn in state 4; the index matches m_StartID, which marks the one whose press
	 * animation is running.
	 */
	c_Image[] m_StartButton=new c_Image[2];
	c_Image m_HowToPlay=null;
	c_Image m_HintVideo=null;
	c_Image m_PhotoTitle1=null;
	c_Image m_PhotoTitle2=null;
	c_Image m_ZoomWindow=null;
	c_Image m_WinCongrats=null;
	/**
	 * Drawn right to left from x 760 in steps of 65, so the leftmost icon on screen is
	 * m_MenuIcon[3].
	 */
	c_Image[] m_MenuIcon=new c_Image[4];
	/**
	 * Indexed by item id, so index 0 is never loaded; a stash value of 0 means an empty slot and
	 * is skipped when drawing.
	 */
	c_Image[] m_ItemSprite=new c_Image[26];
	/**
	 * Eleven-frame strip; frame k is drawn for the k-th character of "0123456789:" in p_FontDraw.
	 */
	c_Image m_Font=null;
	c_Sound m_ClickSND=null;
	c_Sound m_GotItemSND=null;
	c_Sound m_CameraSND=null;
	c_Sound m_EscapeSND=null;
	c_Sound m_PlankSND=null;
	c_Sound m_BlackCatSND=null;
	c_Sound m_SweepSND=null;
	c_Sound m_SkullBashSND=null;
	c_Sound m_LidOffSND=null;
	c_Sound m_BoxOpenSND=null;
	c_Sound m_JarBreakSND=null;
	c_Sound m_CutHoleSND=null;
	c_Sound m_PumpkinSND=null;
	c_Sound m_SpiderHitSND=null;
	c_Sound m_DigHoleSND=null;
	c_Sound m_TrunkOpenSND=null;
	c_Sound m_Hammer1SND=null;
	c_Sound m_Hammer2SND=null;
	c_Sound m_PryHingeSND=null;
	c_Sound m_DoorBashSND=null;
	/**
	 * Frames left on the logo screen; p_OnRender counts it down once per frame in state 1.
	 */
	int m_LogoTMR=0;
	/**
	 * Device-to-layout scale factors; every hotspot and every drawing call is written in an
	 * 800-wide layout and multiplied by these.
	 */
	float m_Xsc=0.0f;
	float m_Ysc=0.0f;
	/**
	 * Frames spent in state 8; p_ResetGame puts it back to 0.
	 */
	int m_WaitCTR=0;
	boolean m_ZoomMode=false;
	/**
	 * Indices 0 and 1 hold the fixed items 1 and 2 restored by p_ResetGame. Indices 2..9 are the
	 * inventory, with 0 meaning empty. Index 10 is never written, so the selection value 10 stands
	 * for "nothing selected".
	 */
	int[] m_Stash=new int[11];
	/**
	 * Stash index of the current selection, 10 for none; m_Selected2 keeps the previous one so two
	 * taps in a row can combine items, and 11 marks a cancelled pair.
	 */
	int m_Selected1=0;
	int m_Selected2=0;
	/**
	 * Clock deadline in milliseconds; when passed during play, m_Secs advances and a new deadline
	 * one second later is set.
	 */
	int m_Msecs=0;
	/**
	 * Item id whose "just added" pop animation is running (0 for none); m_FXpopsc is its current
	 * scale.
	 */
	int m_FXpopit=0;
	/**
	 * Opacity of the black overlay that fades out on the win screen.
	 */
	float m_FXalpha=0.0f;
	float m_FXpopsc=0.0f;
	/**
	 * Press-animation scales: a tap sets one to 1.4 and p_OnRender lowers it by 0.02 per frame,
	 * acting when it reaches 1.0.
	 */
	float m_FXscale1=0.0f;
	float m_FXscale2=0.0f;
	/**
	 * Progress flags for the scene, 0 or 1; each is saved and restored by p_SaveGame and
	 * p_LoadGame.
	 */
	int m_BashPlank=0;
	int m_CatGone=0;
	int m_WebGoneR=0;
	int m_WebGoneC=0;
	int m_PorchLit=0;
	int m_BoxOpen=0;
	int m_TrunkOpen=0;
	int m_HoleDug=0;
	int m_GotBroom=0;
	int m_GotMouse=0;
	int m_GotJar=0;
	int m_GotSkull=0;
	int m_GotBatteries=0;
	int m_GotBoulder=0;
	int m_GotScissors=0;
	int m_GotHamHead=0;
	int m_GotKnife=0;
	int m_GotEyeBall=0;
	int m_GotShovel=0;
	int m_GotKey=0;
	int m_GotTireIron=0;
	/**
	 * Step counters for the multi-step spots: door 0..4, pumpkin 0..3, spider 0..1 and skeleton
	 * 0..3, each also choosing which close-up image is loaded.
	 */
	int m_DoorCTR=0;
	int m_PumpkinCTR=0;
	int m_SpiderCTR=0;
	int m_SkeletonCTR=0;
	/**
	 * Counts every touch during play; it is subtracted from the score on the win screen.
	 */
	int m_Clicks=0;
	int m_Secs=0;
	int m_Mins=0;
	/**
	 * Scratch array in save order: entry k is the k-th comma-separated value written by p_SaveGame
	 * and read back by p_LoadGame.
	 */
	int[] m_GameData=new int[36];
	/**
	 * When true, every ad call and ad timer below is skipped.
	 */
	boolean m_AdsFree=false;
	/**
	 * Clock time in milliseconds at which an interstitial is shown during play if no touch has
	 * pushed it later.
	 */
	int m_ShowAdIdle=0;
	/**
	 * 1 logo, 2 hint video, 3 title menu, 4 start choice, 5 instructions, 6 play, 7 win summary, 8
	 * pause before returning to 3.
	 */
	int m_GameState=0;
	/**
	 * Next audio channel used by p_RenderChannel, cycling 0..10.
	 */
	int m_Channel=0;
	/**
	 * Taps on the hint video image since the icon that opens state 2 was pressed.
	 */
	int m_VideoClicks=0;
	/**
	 * Set while a start button's press animation runs, so further presses in state 4 are ignored
	 * until p_OnRender clears it.
	 */
	boolean m_StartTap=false;
	int m_StartID=0;
	/**
	 * Which close-up is open during play. The hotspot taps set it to 9..19 or 21..24, and the exit
	 * button sets it to 0 so no close-up rule matches while the window closes.
	 */
	int m_ZoomState=0;
	c_Image m_ZoomScene=null;
	/**
	 * RGB tint applied to titles, buttons and the close-up frame.
	 */
	int m_ThemeR=243;
	int m_ThemeG=151;
	int m_ThemeB=69;
	/**
	 * Grey level of the scene during play; it starts at 120 when play begins and rises by 1 per
	 * frame up to 255.
	 */
	int m_FXcolor=0;
	/**
	 * Final score, recomputed every frame of the win screen.
	 */
	int m_Score=0;
	/**
	 * Runs the c_App constructor and returns this so creation can be chained.
	 */
	public final c_PhotoEscape m_PhotoEscape_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads every image and sound from the app's assets and is called once, from p_OnCreate,
	 * before anything is drawn. Each item sprite is stored at the id the game logic uses for that
	 * item, so any id placed in m_Stash needs a sprite loaded here.
	 */
	public final void p_LoadMedia(){
		this.m_HSlogo=bb_graphics.g_LoadImage("HSRG_logo.png",1,1);
		this.m_ScenePhoto=bb_graphics.g_LoadImage("ScenePhoto.png",1,1);
		this.m_ExitButton=bb_graphics.g_LoadImage("ExitButton.png",1,1);
		this.m_PlayButton=bb_graphics.g_LoadImage("PlayButton.png",1,1);
		this.m_DoneButton=bb_graphics.g_LoadImage("DoneButton.png",1,1);
		this.m_StartButton[0]=bb_graphics.g_LoadImage("StartButton0.png",1,1);
		this.m_StartButton[1]=bb_graphics.g_LoadImage("StartButton1.png",1,1);
		this.m_HowToPlay=bb_graphics.g_LoadImage("HowToPlay.png",1,1);
		this.m_HintVideo=bb_graphics.g_LoadImage("HintVideo.png",1,1);
		this.m_PhotoTitle1=bb_graphics.g_LoadImage("PhotoTitle1.png",1,1);
		this.m_PhotoTitle2=bb_graphics.g_LoadImage("PhotoTitle2.png",1,1);
		this.m_ZoomWindow=bb_graphics.g_LoadImage("ZoomWindow.png",1,1);
		this.m_WinCongrats=bb_graphics.g_LoadImage("Congrats.png",1,1);
		this.m_MenuIcon[0]=bb_graphics.g_LoadImage("IconHelp.png",1,1);
		this.m_MenuIcon[1]=bb_graphics.g_LoadImage("IconGames.png",1,1);
		this.m_MenuIcon[2]=bb_graphics.g_LoadImage("IconTW.png",1,1);
		this.m_MenuIcon[3]=bb_graphics.g_LoadImage("IconFB.png",1,1);
		this.m_ItemSprite[1]=bb_graphics.g_LoadImage("HandUse.png",1,1);
		this.m_ItemSprite[2]=bb_graphics.g_LoadImage("HandBash.png",1,1);
		this.m_ItemSprite[3]=bb_graphics.g_LoadImage("Knife.png",1,1);
		this.m_ItemSprite[4]=bb_graphics.g_LoadImage("NeonKey.png",1,1);
		this.m_ItemSprite[5]=bb_graphics.g_LoadImage("Batteries.png",1,1);
		this.m_ItemSprite[6]=bb_graphics.g_LoadImage("Scissors.png",1,1);
		this.m_ItemSprite[7]=bb_graphics.g_LoadImage("FlashLight1.png",1,1);
		this.m_ItemSprite[8]=bb_graphics.g_LoadImage("FakeSkull1.png",1,1);
		this.m_ItemSprite[9]=bb_graphics.g_LoadImage("EyeBall1.png",1,1);
		this.m_ItemSprite[10]=bb_graphics.g_LoadImage("EyeBall2.png",1,1);
		this.m_ItemSprite[11]=bb_graphics.g_LoadImage("SmBroom.png",1,1);
		this.m_ItemSprite[12]=bb_graphics.g_LoadImage("Mouse.png",1,1);
		this.m_ItemSprite[13]=bb_graphics.g_LoadImage("FlySwatter.png",1,1);
		this.m_ItemSprite[14]=bb_graphics.g_LoadImage("GardenShovel.png",1,1);
		this.m_ItemSprite[15]=bb_graphics.g_LoadImage("Boulder.png",1,1);
		this.m_ItemSprite[16]=bb_graphics.g_LoadImage("Jar.png",1,1);
		this.m_ItemSprite[17]=bb_graphics.g_LoadImage("JarBreak.png",1,1);
		this.m_ItemSprite[18]=bb_graphics.g_LoadImage("FlashLight2.png",1,1);
		this.m_ItemSprite[19]=bb_graphics.g_LoadImage("FlashLight3.png",1,1);
		this.m_ItemSprite[20]=bb_graphics.g_LoadImage("HammerHead.png",1,1);
		this.m_ItemSprite[21]=bb_graphics.g_LoadImage("TireIron.png",1,1);
		this.m_ItemSprite[22]=bb_graphics.g_LoadImage("ToolCombo1.png",1,1);
		this.m_ItemSprite[23]=bb_graphics.g_LoadImage("ToolCombo2.png",1,1);
		this.m_ItemSprite[24]=bb_graphics.g_LoadImage("FakeSkull2.png",1,1);
		this.m_ItemSprite[25]=bb_graphics.g_LoadImage("EyeBalls.png",1,1);
		// Eleven frames, one for each character that p_FontDraw can draw.
		this.m_Font=bb_graphics.g_LoadImage("Numbers.png",11,6);
		this.m_ClickSND=bb_audio.g_LoadSound("Click.mp3");
		this.m_GotItemSND=bb_audio.g_LoadSound("GotItem.mp3");
		this.m_CameraSND=bb_audio.g_LoadSound("Camara.mp3");
		this.m_EscapeSND=bb_audio.g_LoadSound("Escaped.mp3");
		this.m_PlankSND=bb_audio.g_LoadSound("Plank.mp3");
		this.m_BlackCatSND=bb_audio.g_LoadSound("BlackCat.mp3");
		this.m_SweepSND=bb_audio.g_LoadSound("WebSweep.mp3");
		this.m_SkullBashSND=bb_audio.g_LoadSound("SkullBash.mp3");
		this.m_LidOffSND=bb_audio.g_LoadSound("LidOff.mp3");
		this.m_BoxOpenSND=bb_audio.g_LoadSound("BoxOpen.mp3");
		this.m_JarBreakSND=bb_audio.g_LoadSound("JarBreak.mp3");
		this.m_CutHoleSND=bb_audio.g_LoadSound("CutHole.mp3");
		this.m_PumpkinSND=bb_audio.g_LoadSound("Pumpkin.mp3");
		this.m_SpiderHitSND=bb_audio.g_LoadSound("SpiderHit.mp3");
		this.m_DigHoleSND=bb_audio.g_LoadSound("DigHole.mp3");
		this.m_TrunkOpenSND=bb_audio.g_LoadSound("TrunkOpen.mp3");
		this.m_Hammer1SND=bb_audio.g_LoadSound("Hammer1.mp3");
		this.m_Hammer2SND=bb_audio.g_LoadSound("Hammer2.mp3");
		this.m_PryHingeSND=bb_audio.g_LoadSound("PryHinge.mp3");
		this.m_DoorBashSND=bb_audio.g_LoadSound("DoorBash.mp3");
		return;
	}
	/**
	 * Resets per-run state; with t_firsttime true it also clears all scene progress, the
	 * inventory, clicks and the clock. It is called with false from p_OnBack and after a win, so
	 * progress is kept there.
	 */
	public final void p_ResetGame(boolean t_firsttime){
		this.m_WaitCTR=0;
		this.m_ZoomMode=false;
		// The fixed items are restored on every reset and can't be lost, because p_StashRemove
		// scans indices 2..9 only.
		this.m_Stash[0]=1;
		this.m_Stash[1]=2;
		// 10 means nothing selected, so item-gated hotspots fail until the player picks an
		// inventory slot.
		this.m_Selected1=10;
		this.m_Selected2=0;
		// Places the next clock tick one second from now, so time before the reset isn't counted
		// as an immediate tick.
		this.m_Msecs=bb_app.g_Millisecs()+1000;
		this.m_FXpopit=0;
		this.m_FXalpha=1.0f;
		this.m_FXpopsc=1.0f;
		this.m_FXscale1=1.0f;
		// Starts the title-photo zoom in state 3; p_OnRender plays the camera sound on the frame
		// where this value still equals exactly 1.2.
		this.m_FXscale2=1.2f;
		if(t_firsttime){
			this.m_BashPlank=0;
			this.m_CatGone=0;
			this.m_WebGoneR=0;
			this.m_WebGoneC=0;
			this.m_PorchLit=0;
			this.m_BoxOpen=0;
			this.m_TrunkOpen=0;
			this.m_HoleDug=0;
			this.m_GotBroom=0;
			this.m_GotMouse=0;
			this.m_GotJar=0;
			this.m_GotSkull=0;
			this.m_GotBatteries=0;
			this.m_GotBoulder=0;
			this.m_GotScissors=0;
			this.m_GotHamHead=0;
			this.m_GotKnife=0;
			this.m_GotEyeBall=0;
			this.m_GotShovel=0;
			this.m_GotKey=0;
			this.m_GotTireIron=0;
			this.m_DoorCTR=0;
			this.m_PumpkinCTR=0;
			this.m_SpiderCTR=0;
			this.m_SkeletonCTR=0;
			this.m_Clicks=0;
			this.m_Secs=0;
			this.m_Mins=0;
			// Only inventory slots 2..9 are cleared; slots 0 and 1 were refilled above.
			for(int t_s=2;t_s<=9;t_s=t_s+1){
				this.m_Stash[t_s]=0;
			}
			for(int t_n=0;t_n<=35;t_n=t_n+1){
				this.m_GameData[t_n]=0;
			}
		}
		// Arms the idle interstitial 20 seconds ahead.
		if(!this.m_AdsFree){
			this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
		}
		return;
	}
	/**
	 * Returns the single character at 1-based position t_num by slicing [t_num-1, t_num); for
	 * example ("12,3", 3) gives ",".
	 */
	public final String p_GetStrChar(String t_source,int t_num){
		if(t_num<0){
			bb_std_lang.error("Illegal call. Index must be greater than zero.");
		}
		return bb_std_lang.slice(t_source,t_num-1,t_num-1+1);
	}
	/**
	 * Restores progress from the string saved by p_SaveGame; field k lands in the same variable
	 * p_SaveGame copied into m_GameData[k].
	 */
	public final void p_LoadGame(){
		String t_source="";
		String t_word="";
		int t_substring=0;
		t_source=bb_app.g_LoadState();
		// With no saved state nothing is touched, so the defaults set by p_ResetGame(true) in
		// p_OnCreate stay.
		if(t_source.length()!=0){
			// Saved state is a comma-separated list of values in p_SaveGame order
			for(int t_i=0;t_i<=t_source.length();t_i=t_i+1){
				// Characters collect into t_word until a comma; each comma stores the word into
				// the field numbered t_substring and moves to the next field. For example "12,3,"
				// sets m_Clicks to 12 and m_Mins to 3.
				String t_ch=p_GetStrChar(t_source,t_i);
				if(t_ch.compareTo(",")==0){
					if(t_substring==0){
						this.m_Clicks=LangUtil.parseInt(t_word.trim());
					}else{
						if(t_substring==1){
							this.m_Mins=LangUtil.parseInt(t_word.trim());
						}else{
							if(t_substring==2){
								// Fields 2..9 go straight to the same stash index, mirroring the
								// loop in p_SaveGame; the fixed slots 0 and 1 are not stored.
								this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
							}else{
								if(t_substring==3){
									this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
								}else{
									if(t_substring==4){
										this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
									}else{
										if(t_substring==5){
											this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
										}else{
											if(t_substring==6){
												this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
											}else{
												if(t_substring==7){
													this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
												}else{
													if(t_substring==8){
														this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
													}else{
														if(t_substring==9){
															this.m_Stash[t_substring]=LangUtil.parseInt(t_word.trim());
														}else{
															if(t_substring==10){
																this.m_Secs=LangUtil.parseInt(t_word.trim());
															}else{
																if(t_substring==11){
																	this.m_BashPlank=LangUtil.parseInt(t_word.trim());
																}else{
																	if(t_substring==12){
																		this.m_CatGone=LangUtil.parseInt(t_word.trim());
																	}else{
																		if(t_substring==13){
																			this.m_WebGoneR=LangUtil.parseInt(t_word.trim());
																		}else{
																			if(t_substring==14){
																				this.m_WebGoneC=LangUtil.parseInt(t_word.trim());
																			}else{
																				if(t_substring==15){
																					this.m_PorchLit=LangUtil.parseInt(t_word.trim());
																				}else{
																					if(t_substring==16){
																						this.m_BoxOpen=LangUtil.parseInt(t_word.trim());
																					}else{
																						if(t_substring==17){
																							this.m_TrunkOpen=LangUtil.parseInt(t_word.trim());
																						}else{
																							if(t_substring==18){
																								this.m_HoleDug=LangUtil.parseInt(t_word.trim());
																							}else{
																								if(t_substring==19){
																									this.m_GotBroom=LangUtil.parseInt(t_word.trim());
																								}else{
																									if(t_substring==20){
																										this.m_GotMouse=LangUtil.parseInt(t_word.trim());
																									}else{
																										if(t_substring==21){
																											// Field 21 is m_GotSkull and field 22 is m_GotJar,
																											// the same order p_SaveGame writes; changing the
																											// order on one side alone would swap the two flags.
																											this.m_GotSkull=LangUtil.parseInt(t_word.trim());
																										}else{
																											if(t_substring==22){
																												this.m_GotJar=LangUtil.parseInt(t_word.trim());
																											}else{
																												if(t_substring==23){
																													this.m_GotBatteries=LangUtil.parseInt(t_word.trim());
																												}else{
																													if(t_substring==24){
																														this.m_GotBoulder=LangUtil.parseInt(t_word.trim());
																													}else{
																														if(t_substring==25){
																															this.m_GotScissors=LangUtil.parseInt(t_word.trim());
																														}else{
																															if(t_substring==26){
																																this.m_GotHamHead=LangUtil.parseInt(t_word.trim());
																															}else{
																																if(t_substring==27){
																																	this.m_GotKnife=LangUtil.parseInt(t_word.trim());
																																}else{
																																	if(t_substring==28){
																																		this.m_GotEyeBall=LangUtil.parseInt(t_word.trim());
																																	}else{
																																		if(t_substring==29){
																																			this.m_GotShovel=LangUtil.parseInt(t_word.trim());
																																		}else{
																																			if(t_substring==30){
																																				this.m_GotKey=LangUtil.parseInt(t_word.trim());
																																			}else{
																																				if(t_substring==31){
																																					this.m_GotTireIron=LangUtil.parseInt(t_word.trim());
																																				}else{
																																					if(t_substring==32){
																																						this.m_DoorCTR=LangUtil.parseInt(t_word.trim());
																																					}else{
																																						if(t_substring==33){
																																							this.m_PumpkinCTR=LangUtil.parseInt(t_word.trim());
																																						}else{
																																							if(t_substring==34){
																																								this.m_SpiderCTR=LangUtil.parseInt(t_word.trim());
																																							}else{
																																								// Field 35 is the last one read; any later fields
																																								// match no branch and are dropped.
																																								if(t_substring==35){
																																									this.m_SkeletonCTR=LangUtil.parseInt(t_word.trim());
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
					// The word is cleared only at a comma, so text after the last comma is never
					// stored; p_SaveGame ends every value with a comma so that all 36 are read.
					t_word="";
					t_substring+=1;
				}else{
					t_word+=t_ch;
				}
			}
		}
		return;
	}
	@Override
	public final int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		// Seeds the random generator from the clock so each launch differs.
		bb_random.g_Seed=bb_app.g_Millisecs();
		this.m_Banner=BBAdmob.GetAdmob();
		this.m_FullScreen=BBAdmobInterstitial.GetAdmobInterstitial(this.m_AdmobInterstitialID);
		p_LoadMedia();
		// 260 frames of logo: the image shows while the count is above 60, then 60 blank frames
		// precede the menu.
		this.m_LogoTMR=260;
		// For example a 1280×720 device gives m_Xsc 1.6 and m_Ysc about 1.41.
		this.m_Xsc=bb_math.g_Abs2(bb_app.g_DeviceWidth()/800.0f);
		this.m_Ysc=bb_math.g_Abs2(bb_app.g_DeviceHeight()/510.0f);
		// Reset must come before the load: p_LoadGame only overwrites what the save contains, and
		// a full reset after it would wipe the loaded progress.
		p_ResetGame(true);
		p_LoadGame();
		// State 1 is the logo; p_OnRender moves to the menu when m_LogoTMR runs out.
		this.m_GameState=1;
		return 1;
	}
	/**
	 * Copies progress into m_GameData in a fixed field order and stores it as "v0,v1,...,v35,",
	 * each value followed by a comma; a run with 4 clicks at 0 minutes begins "4,0,". The order
	 * must match the branches in p_LoadGame.
	 */
	public final void p_SaveGame(){
		String t_d="";
		this.m_GameData[0]=this.m_Clicks;
		this.m_GameData[1]=this.m_Mins;
		for(int t_s=2;t_s<=9;t_s=t_s+1){
			this.m_GameData[t_s]=this.m_Stash[t_s];
		}
		this.m_GameData[10]=this.m_Secs;
		this.m_GameData[11]=this.m_BashPlank;
		this.m_GameData[12]=this.m_CatGone;
		this.m_GameData[13]=this.m_WebGoneR;
		this.m_GameData[14]=this.m_WebGoneC;
		this.m_GameData[15]=this.m_PorchLit;
		this.m_GameData[16]=this.m_BoxOpen;
		this.m_GameData[17]=this.m_TrunkOpen;
		this.m_GameData[18]=this.m_HoleDug;
		this.m_GameData[19]=this.m_GotBroom;
		this.m_GameData[20]=this.m_GotMouse;
		this.m_GameData[21]=this.m_GotSkull;
		this.m_GameData[22]=this.m_GotJar;
		this.m_GameData[23]=this.m_GotBatteries;
		this.m_GameData[24]=this.m_GotBoulder;
		this.m_GameData[25]=this.m_GotScissors;
		this.m_GameData[26]=this.m_GotHamHead;
		this.m_GameData[27]=this.m_GotKnife;
		this.m_GameData[28]=this.m_GotEyeBall;
		this.m_GameData[29]=this.m_GotShovel;
		this.m_GameData[30]=this.m_GotKey;
		this.m_GameData[31]=this.m_GotTireIron;
		this.m_GameData[32]=this.m_DoorCTR;
		this.m_GameData[33]=this.m_PumpkinCTR;
		this.m_GameData[34]=this.m_SpiderCTR;
		this.m_GameData[35]=this.m_SkeletonCTR;
		// Joins all 36 entries with a trailing comma after each, which p_LoadGame needs to store
		// the last one.
		for(int t_n=0;t_n<=35;t_n=t_n+1){
			t_d=t_d+String.valueOf(this.m_GameData[t_n])+",";
		}
		bb_app.g_SaveState(t_d);
		return;
	}
	@Override
	public final int p_OnBack(){
		if(this.m_GameState==1){
			bb_app.g_EndApp();
		}else{
			// States 2 and 4..8 come here; p_ResetGame(false) closes the close-up and resets
			// animations but keeps flags, stash and clock.
			if(this.m_GameState!=3){
				p_ResetGame(false);
				this.m_GameState=3;
			}else{
				// Only the menu path saves before quitting; the logo path quits without saving.
				p_SaveGame();
				bb_app.g_EndApp();
			}
		}
		return 1;
	}
	@Override
	public final int p_OnSuspend(){
		p_SaveGame();
		return 1;
	}
	@Override
	public final int p_OnResume(){
		if(!this.m_AdsFree){
			if(this.m_GameState==6){
				this.m_FullScreen.ShowAdViewInterstitial();
			}
			this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
		}
		this.m_Msecs=bb_app.g_Millisecs()+1000;
		return 1;
	}
	/**
	 * Plays a sound on the next of 11 channels, 0 through 10, so a new sound does not cut off one
	 * of the ten started just before it; after channel 10 it wraps to 0.
	 */
	public final void p_RenderChannel(c_Sound t_Snd){
		bb_audio.g_PlaySound(t_Snd,this.m_Channel,0);
		this.m_Channel+=1;
		if(this.m_Channel>10){
			this.m_Channel=0;
		}
		return;
	}
	/**
	 * Tests the current pointer position against a layout rectangle scaled by m_Xsc and m_Ysc,
	 * with edges excluded. For example with m_Xsc 2 the range 550..720 becomes 1100..1440 device
	 * pixels. It reads position only; callers that need a fresh touch check g_TouchHit themselves.
	 */
	public final boolean p_TapRegion(float t_x1,float t_y1,float t_x2,float t_y2,boolean t_Sound,int t_item){
		float t_mx=bb_input.g_MouseX();
		float t_my=bb_input.g_MouseY();
		t_x1*=this.m_Xsc;
		t_x2*=this.m_Xsc;
		t_y1*=this.m_Ysc;
		t_y2*=this.m_Ysc;
		if(t_mx>t_x1 && t_my>t_y1 && t_mx<t_x2 && t_my<t_y2){
			// item 0 means any tap counts; otherwise the selected stash item must match
			if(t_item==0){
				if(t_Sound){
					p_RenderChannel(this.m_ClickSND);
				}
				return true;
			}else{
				// Requires a real selection (index below 10) holding exactly t_item; with nothing
				// selected every item-gated region fails.
				if(this.m_Selected1<10 && t_item==this.m_Stash[this.m_Selected1]){
					if(t_Sound){
						p_RenderChannel(this.m_ClickSND);
					}
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Busy-waits until the clock has advanced t_msecs past the start, so the caller does nothing
	 * else meanwhile.
	 */
	public final void p_DelayMsecs(int t_msecs){
		int t_starttime=bb_app.g_Millisecs();
		int t_endtime=t_starttime+t_msecs;
		while(t_starttime<t_endtime){
			t_starttime=bb_app.g_Millisecs();
		}
		return;
	}
	/**
	 * Clears the first inventory slot in 2..9 holding t_item. If none holds it, nothing changes,
	 * and the fixed slots 0 and 1 are never cleared.
	 */
	public final void p_StashRemove(int t_item){
		for(int t_s=2;t_s<=9;t_s=t_s+1){
			if(this.m_Stash[t_s]==t_item){
				this.m_Stash[t_s]=0;
				break;
			}
		}
		return;
	}
	/**
	 * Adds t_item to the first empty inventory slot and starts its pop animation. An item already
	 * present is ignored, selection included. With a full stash nothing is added but the selection
	 * is still cleared.
	 */
	public final void p_StashAdd(int t_item){
		boolean t_notfound=true;
		for(int t_s=2;t_s<=9;t_s=t_s+1){
			if(this.m_Stash[t_s]==t_item){
				t_notfound=false;
			}
		}
		// First empty slot wins, so a freed slot to the left is refilled before slots further
		// right.
		if(t_notfound){
			for(int t_s2=2;t_s2<=9;t_s2=t_s2+1){
				if(this.m_Stash[t_s2]==0){
					this.m_Stash[t_s2]=t_item;
					this.m_FXpopit=t_item;
					this.m_FXpopsc=2.6f;
					break;
				}
			}
			// Deselects after an add attempt so the next tap starts a new selection.
			this.m_Selected1=10;
		}
		return;
	}
	/**
	 * Replaces the close-up image by loading it from assets again; each opening or step change
	 * reloads.
	 */
	public final void p_LoadScene(String t_file){
		this.m_ZoomScene=bb_graphics.g_LoadImage(t_file,1,1);
		return;
	}
	/**
	 * True when any inventory slot 2..9 is empty. Pickups check this first, so with a full stash
	 * the item stays in the scene and its flag stays 0, letting the player come back for it.
	 */
	public final boolean p_StashSpace(){
		boolean t_space=false;
		for(int t_s=2;t_s<=9;t_s=t_s+1){
			if(this.m_Stash[t_s]==0){
				t_space=true;
			}
		}
		return t_space;
	}
	@Override
	public final int p_OnUpdate(){
		if(this.m_GameState==3){
			if(bb_input.g_TouchHit(0)!=0){
				// Only starts the play-button animation; p_OnRender switches to state 4 when
				// m_FXscale1 falls back to 1.0.
				if(p_TapRegion(550.0f,320.0f,720.0f,400.0f,false,0)){
					this.m_FXscale1=1.4f;
					p_RenderChannel(this.m_ClickSND);
				}
				if(p_TapRegion(540.0f,80.0f,800.0f,134.0f,true,0)){
					// Icons are 66 layout units wide starting at x 540. For example, with m_Xsc 1
					// a touch at x 610 gives (610-540)/66 ≈ 1.06, which truncates to icon 1.
					int t_icon=(int)((bb_input.g_TouchX(0)-this.m_Xsc*540.0f)/(this.m_Xsc*66.0f));
					if(t_icon==0){
						// Each link waits 800 ms after the click sound starts before opening.
						p_DelayMsecs(800);
						bb_app.g_OpenUrl("https://www.facebook.com/ExampleGameStudio");
					}else{
						if(t_icon==1){
							p_DelayMsecs(800);
							bb_app.g_OpenUrl("https://www.twitter.com/ExampleGameStudio");
						}else{
							if(t_icon==2){
								p_DelayMsecs(800);
								bb_app.g_OpenUrl("http://www.studio.example/index_mobile.htm");
							}else{
								// Opens the hint video screen; m_FXscale1 1.4 animates the hint
								// image, and m_FXscale2 1.0 keeps the exit animation idle.
								if(t_icon==3){
									this.m_FXscale1=1.4f;
									this.m_FXscale2=1.0f;
									this.m_VideoClicks=0;
									this.m_GameState=2;
								}
							}
						}
					}
				}
			}
		}else{
			// No g_TouchHit check here; m_StartTap blocks repeated presses until p_OnRender ends
			// the animation and clears it.
			if(this.m_GameState==4){
				if(!this.m_StartTap){
					// The left button clears all progress with p_ResetGame(true) before play
					// starts.
					if(p_TapRegion(124.0f,196.0f,394.0f,262.0f,false,0)){
						this.m_StartID=0;
						this.m_StartTap=true;
						p_ResetGame(true);
						this.m_FXscale1=1.4f;
						p_RenderChannel(this.m_ClickSND);
					}
					// The right button keeps the current progress.
					if(p_TapRegion(454.0f,196.0f,672.0f,262.0f,false,0)){
						this.m_StartID=1;
						this.m_StartTap=true;
						this.m_FXscale1=1.4f;
						p_RenderChannel(this.m_ClickSND);
					}
				}
			}else{
				if(this.m_GameState==2){
					if(bb_input.g_TouchHit(0)!=0){
						// The first tap on the video image shows an interstitial unless ads are
						// off; later taps, or any tap with ads off, open the video link.
						if(p_TapRegion(386.0f,98.0f,472.0f,320.0f,false,0)){
							this.m_VideoClicks+=1;
							p_RenderChannel(this.m_ClickSND);
							p_DelayMsecs(500);
							if(this.m_VideoClicks==1 && !this.m_AdsFree){
								this.m_FullScreen.ShowAdViewInterstitial();
							}else{
								bb_app.g_OpenUrl("https://www.youtube.com/watch?v=VIDEO_ID");
							}
						}
						// The exit press animation ends in p_OnRender, which returns to the menu.
						if(p_TapRegion(660.0f,340.0f,700.0f,380.0f,false,0)){
							this.m_FXscale2=1.4f;
							p_RenderChannel(this.m_ClickSND);
						}
					}
				}else{
					if(this.m_GameState==5){
						if(bb_input.g_TouchHit(0)!=0){
							// The exit press on the instructions screen leads to play once
							// p_OnRender finishes the animation.
							if(p_TapRegion(660.0f,340.0f,700.0f,380.0f,false,0)){
								this.m_FXscale1=1.4f;
								p_RenderChannel(this.m_ClickSND);
							}
						}
					}else{
						if(this.m_GameState==6){
							// After 20 seconds without a touch an interstitial is shown and the
							// timer is re-armed.
							if(!this.m_AdsFree && bb_app.g_Millisecs()>=this.m_ShowAdIdle){
								this.m_FullScreen.ShowAdViewInterstitial();
								this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
							}
							// Every touch in play counts toward m_Clicks and delays the idle ad,
							// whether or not it hits anything.
							if(bb_input.g_TouchHit(0)!=0){
								this.m_Clicks+=1;
								if(!this.m_AdsFree){
									this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
								}
								if(p_TapRegion(0.0f,394.0f,800.0f,450.0f,false,0)){
									// Slot index = x / (80·m_Xsc); for example with m_Xsc 2 a
									// touch at x 500 gives 3. The strict x < 800 bound of
									// p_TapRegion keeps the index within 0..9.
									int t_slot=(int)(bb_input.g_TouchX(0)/(this.m_Xsc*80.0f));
									// The previous selection shifts into m_Selected2. Tapping the
									// same slot twice sets 10 and 11, so no combination is tried
									// and nothing stays selected.
									this.m_Selected2=this.m_Selected1;
									this.m_Selected1=t_slot;
									if(this.m_Selected1==this.m_Selected2){
										this.m_Selected1=10;
										this.m_Selected2=11;
									}
									boolean t_worked=false;
									// Combine the previously selected stash item with the newly selected one
									if(this.m_Selected1<10 && this.m_Selected2<10){
										// Combinations use m_Selected2 as the tool and m_Selected1
										// as the target, so order matters: item 2 then item 8
										// turns 8 into 24, but 8 then 2 does nothing.
										t_worked=false;
										if(this.m_Stash[this.m_Selected2]==2 && this.m_Stash[this.m_Selected1]==8){
											t_worked=true;
											p_StashRemove(8);
											p_StashAdd(24);
											p_RenderChannel(this.m_SkullBashSND);
										}
										if(this.m_Stash[this.m_Selected2]==1 && this.m_Stash[this.m_Selected1]==7){
											t_worked=true;
											p_StashRemove(7);
											p_StashAdd(18);
											p_RenderChannel(this.m_LidOffSND);
										}
										// Both ingredients are removed before 19 is added, so the
										// add can't fail for lack of room.
										if(this.m_Stash[this.m_Selected2]==5 && this.m_Stash[this.m_Selected1]==18){
											t_worked=true;
											p_StashRemove(5);
											p_StashRemove(18);
											p_StashAdd(19);
											p_RenderChannel(this.m_GotItemSND);
										}
										if(this.m_Stash[this.m_Selected2]==1 && this.m_Stash[this.m_Selected1]==24){
											t_worked=true;
											p_StashRemove(24);
											p_StashAdd(7);
											p_RenderChannel(this.m_GotItemSND);
										}
										if(this.m_Stash[this.m_Selected2]==15){
											if(this.m_Stash[this.m_Selected1]==16){
												t_worked=true;
												p_StashRemove(15);
												p_StashRemove(16);
												p_StashAdd(17);
												p_RenderChannel(this.m_JarBreakSND);
											}
										}
										if(this.m_Stash[this.m_Selected2]==1 && this.m_Stash[this.m_Selected1]==17){
											t_worked=true;
											p_StashRemove(17);
											p_StashAdd(9);
											p_RenderChannel(this.m_GotItemSND);
										}
										if(this.m_Stash[this.m_Selected2]==9 && this.m_Stash[this.m_Selected1]==10){
											t_worked=true;
											p_StashRemove(9);
											p_StashRemove(10);
											p_StashAdd(25);
											p_RenderChannel(this.m_GotItemSND);
										}
										// This combination also removes item 11 even though it
										// isn't selected; if 11 isn't in the stash that removal
										// does nothing.
										if(this.m_Stash[this.m_Selected2]==20){
											if(this.m_Stash[this.m_Selected1]==21){
												t_worked=true;
												p_StashRemove(11);
												p_StashRemove(20);
												p_StashRemove(21);
												p_StashAdd(22);
												p_RenderChannel(this.m_Hammer1SND);
											}
										}
										if(this.m_Stash[this.m_Selected2]==2){
											if(this.m_Stash[this.m_Selected1]==22){
												t_worked=true;
												p_StashRemove(22);
												p_StashAdd(23);
												p_RenderChannel(this.m_Hammer2SND);
											}
										}
									}
									// A pair that matches no rule, or a single selection, just
									// plays the click.
									if(!t_worked){
										p_RenderChannel(this.m_ClickSND);
									}
								}
								// Scene hotspots. Each one checks that no close-up is open, so the
								// first one hit on a tap opens and the rest are skipped. Most also
								// check their pickup flag, so a spot whose item was taken no
								// longer opens. This one shows one of four images by
								// m_SkeletonCTR.
								if(p_TapRegion(340.0f,250.0f,390.0f,292.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotShovel==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=22;
											if(this.m_SkeletonCTR==3){
												p_LoadScene("ZoomSkeleton4.png");
											}else{
												if(this.m_SkeletonCTR==2){
													p_LoadScene("ZoomSkeleton3.png");
												}else{
													if(this.m_SkeletonCTR==1){
														p_LoadScene("ZoomSkeleton2.png");
													}else{
														p_LoadScene("ZoomSkeleton1.png");
													}
												}
											}
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(740.0f,176.0f,800.0f,226.0f,false,0)){
									if(!this.m_ZoomMode){
										// Shows the closed or opened image according to
										// m_TrunkOpen.
										if(this.m_GotTireIron==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=24;
											if(this.m_TrunkOpen==0){
												p_LoadScene("ZoomNeon1.png");
											}else{
												p_LoadScene("ZoomNeon2.png");
											}
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(324.0f,148.0f,358.0f,184.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotMouse==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=10;
											p_LoadScene("ZoomMouse.png");
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(236.0f,124.0f,270.0f,168.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotBroom==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=9;
											// Reopening after the plank is broken shows the broken
											// image directly.
											if(this.m_BashPlank==0){
												p_LoadScene("ZoomFence1.png");
											}else{
												p_LoadScene("ZoomFence2.png");
											}
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(562.0f,158.0f,596.0f,188.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotBatteries==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=15;
											if(this.m_CatGone==0){
												p_LoadScene("ZoomBlackCat1.png");
											}else{
												p_LoadScene("ZoomBlackCat2.png");
											}
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								// Set when the door or porch close-up opens on this tap. The exit
								// button region (500..550, 75..115) overlaps both of those
								// hotspots, so without it the same tap would close the window it
								// just opened.
								boolean t_openDoor=false;
								// The door has no pickup flag and can be opened at any stage;
								// m_DoorCTR picks one of five images.
								if(p_TapRegion(460.0f,34.0f,530.0f,126.0f,false,0)){
									if(!this.m_ZoomMode){
										this.m_FXscale1=1.4f;
										this.m_FXscale2=1.0f;
										this.m_ZoomMode=true;
										t_openDoor=true;
										this.m_ZoomState=13;
										if(this.m_DoorCTR==4){
											p_LoadScene("ZoomDoor5.png");
										}else{
											if(this.m_DoorCTR==3){
												p_LoadScene("ZoomDoor4.png");
											}else{
												if(this.m_DoorCTR==2){
													p_LoadScene("ZoomDoor3.png");
												}else{
													if(this.m_DoorCTR==1){
														p_LoadScene("ZoomDoor2.png");
													}else{
														p_LoadScene("ZoomDoor1.png");
													}
												}
											}
										}
										p_RenderChannel(this.m_CameraSND);
									}
								}
								// Each visit starts with the porch dark (m_PorchLit 0), so it has
								// to be lit again with item 19 before the box can be used.
								if(p_TapRegion(532.0f,68.0f,582.0f,94.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotKnife==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											t_openDoor=true;
											this.m_PorchLit=0;
											this.m_ZoomState=19;
											p_LoadScene("ZoomPorch1.png");
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(136.0f,276.0f,190.0f,324.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotJar==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=11;
											p_LoadScene("ZoomJar.png");
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(488.0f,228.0f,614.0f,354.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotKey==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=23;
											p_LoadScene("ZoomTombStone1.png");
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(620.0f,248.0f,672.0f,288.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotScissors==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=16;
											if(this.m_WebGoneR==0){
												p_LoadScene("ZoomRockBox1.png");
											}else{
												p_LoadScene("ZoomRockBox2.png");
											}
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(694.0f,272.0f,734.0f,308.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotBoulder==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=14;
											p_LoadScene("ZoomRockBox3.png");
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(40.0f,230.0f,98.0f,268.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotHamHead==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=17;
											if(this.m_WebGoneC==0){
												p_LoadScene("ZoomCobWeb1.png");
											}else{
												p_LoadScene("ZoomCobWeb2.png");
											}
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								// The pumpkin has no pickup flag either; m_PumpkinCTR picks one of
								// four images.
								if(p_TapRegion(70.0f,130.0f,120.0f,170.0f,false,0)){
									if(!this.m_ZoomMode){
										this.m_FXscale1=1.4f;
										this.m_FXscale2=1.0f;
										this.m_ZoomMode=true;
										this.m_ZoomState=18;
										if(this.m_PumpkinCTR==3){
											p_LoadScene("ZoomPumpkin4.png");
										}else{
											if(this.m_PumpkinCTR==2){
												p_LoadScene("ZoomPumpkin3.png");
											}else{
												if(this.m_PumpkinCTR==1){
													p_LoadScene("ZoomPumpkin2.png");
												}else{
													p_LoadScene("ZoomPumpkin1.png");
												}
											}
										}
										p_RenderChannel(this.m_CameraSND);
									}
								}
								if(p_TapRegion(410.0f,146.0f,450.0f,182.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotSkull==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=12;
											p_LoadScene("ZoomSkull.png");
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								if(p_TapRegion(274.0f,94.0f,306.0f,126.0f,false,0)){
									if(!this.m_ZoomMode){
										if(this.m_GotEyeBall==0){
											this.m_FXscale1=1.4f;
											this.m_FXscale2=1.0f;
											this.m_ZoomMode=true;
											this.m_ZoomState=21;
											// The later tree images appear only once the pumpkin
											// has reached step 3.
											if(this.m_PumpkinCTR==3){
												if(this.m_SpiderCTR==1){
													p_LoadScene("ZoomTree3.png");
												}else{
													p_LoadScene("ZoomTree2.png");
												}
											}else{
												p_LoadScene("ZoomTree1.png");
											}
											p_RenderChannel(this.m_CameraSND);
										}
									}
								}
								// Close-up taps are handled in the same frame as the tap that
								// opened it.
								if(this.m_ZoomMode){
									// Exit sets m_ZoomState 0 and starts the m_FXscale2 animation;
									// p_OnRender clears m_ZoomMode when it falls back to 1.0.
									// Pickups below also set m_FXscale2 to 1.4, so the close-up
									// closes by itself after an item is taken.
									if(p_TapRegion(500.0f,75.0f,550.0f,115.0f,true,0) && !t_openDoor){
										this.m_FXscale2=1.4f;
										this.m_ZoomState=0;
									}
									if(this.m_ZoomState==9){
										if(this.m_BashPlank==0){
											if(p_TapRegion(460.0f,128.0f,490.0f,234.0f,false,2)){
												// The selection is cleared before m_BashPlank
												// becomes 1, so the pickup test just below can't
												// succeed on this same tap.
												this.m_Selected1=10;
												this.m_BashPlank=1;
												p_LoadScene("ZoomFence2.png");
												p_RenderChannel(this.m_PlankSND);
											}
										}
										if(this.m_BashPlank==1 && this.m_GotBroom==0){
											if(p_TapRegion(460.0f,128.0f,490.0f,234.0f,false,1)){
												if(p_StashSpace()){
													p_StashAdd(11);
													this.m_FXscale2=1.4f;
													this.m_GotBroom=1;
													p_RenderChannel(this.m_GotItemSND);
												}
											}
										}
									}else{
										if(this.m_ZoomState==10){
											if(p_TapRegion(350.0f,176.0f,402.0f,208.0f,false,1)){
												if(p_StashSpace()){
													p_StashAdd(12);
													this.m_FXscale2=1.4f;
													this.m_GotMouse=1;
													p_RenderChannel(this.m_GotItemSND);
												}
											}
										}else{
											if(this.m_ZoomState==11){
												if(p_TapRegion(368.0f,180.0f,468.0f,268.0f,false,1)){
													if(p_StashSpace()){
														p_StashAdd(16);
														this.m_FXscale2=1.4f;
														this.m_GotJar=1;
														p_RenderChannel(this.m_GotItemSND);
													}
												}
											}else{
												if(this.m_ZoomState==12){
													if(p_TapRegion(400.0f,188.0f,460.0f,242.0f,false,1)){
														if(p_StashSpace()){
															p_StashAdd(8);
															this.m_FXscale2=1.4f;
															this.m_GotSkull=1;
															p_RenderChannel(this.m_GotItemSND);
														}
													}
												}else{
													if(this.m_ZoomState==13){
														// Door steps: item 1 takes item 13, item 23 pries
														// the lower then the upper hinge (used up on the
														// second), item 2 bashes it, and then any tap on the
														// door wins.
														if(this.m_DoorCTR==4){
															if(p_TapRegion(368.0f,116.0f,436.0f,282.0f,false,0)){
																// The win screen starts with its exit button at
																// rest.
																this.m_FXscale1=1.0f;
																this.m_GameState=7;
																p_RenderChannel(this.m_ClickSND);
															}
														}else{
															if(this.m_DoorCTR==3){
																if(p_TapRegion(368.0f,116.0f,436.0f,282.0f,false,2)){
																	this.m_DoorCTR+=1;
																	p_LoadScene("ZoomDoor5.png");
																	p_RenderChannel(this.m_DoorBashSND);
																}
															}else{
																if(this.m_DoorCTR==2){
																	if(p_TapRegion(412.0f,110.0f,460.0f,148.0f,false,23)){
																		this.m_DoorCTR+=1;
																		p_StashRemove(23);
																		p_LoadScene("ZoomDoor4.png");
																		p_RenderChannel(this.m_PryHingeSND);
																	}
																}else{
																	if(this.m_DoorCTR==1){
																		if(p_TapRegion(412.0f,248.0f,460.0f,284.0f,false,23)){
																			this.m_DoorCTR+=1;
																			p_LoadScene("ZoomDoor3.png");
																			p_RenderChannel(this.m_PryHingeSND);
																		}
																	}else{
																		// Step 0 gives item 13; no pickup flag is set
																		// because m_DoorCTR itself records the step.
																		if(p_TapRegion(316.0f,260.0f,352.0f,330.0f,false,1)){
																			if(p_StashSpace()){
																				this.m_DoorCTR+=1;
																				p_StashAdd(13);
																				this.m_FXscale2=1.4f;
																				p_LoadScene("ZoomDoor2.png");
																				p_RenderChannel(this.m_GotItemSND);
																			}
																		}
																	}
																}
															}
														}
													}else{
														if(this.m_ZoomState==14){
															if(p_TapRegion(322.0f,136.0f,454.0f,218.0f,false,1)){
																if(p_StashSpace()){
																	p_StashAdd(15);
																	this.m_FXscale2=1.4f;
																	this.m_GotBoulder=1;
																	p_RenderChannel(this.m_GotItemSND);
																}
															}
														}else{
															if(this.m_ZoomState==15){
																// Item 12 removes the cat and is used up; then item
																// 1 takes item 5.
																if(this.m_CatGone==0){
																	if(p_TapRegion(364.0f,176.0f,466.0f,236.0f,false,12)){
																		this.m_CatGone=1;
																		p_StashRemove(12);
																		p_LoadScene("ZoomBlackCat2.png");
																		p_RenderChannel(this.m_BlackCatSND);
																	}
																}else{
																	if(p_TapRegion(380.0f,220.0f,450.0f,290.0f,false,1)){
																		if(p_StashSpace()){
																			p_StashAdd(5);
																			this.m_FXscale2=1.4f;
																			this.m_GotBatteries=1;
																			p_RenderChannel(this.m_GotItemSND);
																		}
																	}
																}
															}else{
																if(this.m_ZoomState==16){
																	// Item 11 clears the web without being used up; then
																	// item 1 takes item 6.
																	if(this.m_WebGoneR==0){
																		if(p_TapRegion(384.0f,176.0f,522.0f,236.0f,false,11)){
																			this.m_WebGoneR=1;
																			p_LoadScene("ZoomRockBox2.png");
																			p_RenderChannel(this.m_SweepSND);
																		}
																	}else{
																		if(p_TapRegion(406.0f,188.0f,480.0f,244.0f,false,1)){
																			if(p_StashSpace()){
																				p_StashAdd(6);
																				this.m_FXscale2=1.4f;
																				this.m_GotScissors=1;
																				p_RenderChannel(this.m_GotItemSND);
																			}
																		}
																	}
																}else{
																	if(this.m_ZoomState==17){
																		// Item 11 clears this web as well, after which item
																		// 1 takes item 20.
																		if(this.m_WebGoneC==0){
																			if(p_TapRegion(348.0f,182.0f,490.0f,258.0f,false,11)){
																				this.m_WebGoneC=1;
																				p_LoadScene("ZoomCobWeb2.png");
																				p_RenderChannel(this.m_SweepSND);
																			}
																		}else{
																			if(p_TapRegion(352.0f,186.0f,416.0f,234.0f,false,1)){
																				if(p_StashSpace()){
																					p_StashAdd(20);
																					this.m_FXscale2=1.4f;
																					this.m_GotHamHead=1;
																					p_RenderChannel(this.m_GotItemSND);
																				}
																			}
																		}
																	}else{
																		if(this.m_ZoomState==19){
																			// Lit porch: item 6 opens the box and is used up,
																			// then item 1 takes item 3.
																			if(this.m_PorchLit!=0){
																				if(this.m_BoxOpen==0){
																					if(p_TapRegion(356.0f,188.0f,434.0f,224.0f,false,6)){
																						this.m_BoxOpen=1;
																						p_StashRemove(6);
																						p_LoadScene("ZoomPorch3.png");
																						p_RenderChannel(this.m_BoxOpenSND);
																					}
																				}else{
																					if(p_TapRegion(356.0f,188.0f,434.0f,224.0f,false,1)){
																						if(p_StashSpace()){
																							p_StashAdd(3);
																							this.m_FXscale2=1.4f;
																							this.m_GotKnife=1;
																							p_RenderChannel(this.m_GotItemSND);
																						}
																					}
																				}
																			}else{
																				// Item 19 lights the porch but isn't removed, so it
																				// can relight it on later visits until the pumpkin
																				// uses it up.
																				if(p_TapRegion(386.0f,166.0f,460.0f,222.0f,true,19)){
																					this.m_PorchLit=1;
																					if(this.m_BoxOpen==0){
																						p_LoadScene("ZoomPorch2.png");
																					}else{
																						p_LoadScene("ZoomPorch3.png");
																					}
																				}
																			}
																		}else{
																			if(this.m_ZoomState==18){
																				// Pumpkin steps: item 11 (kept), then item 3 (used
																				// up), then item 19 (used up). Item 3 therefore has
																				// to come from the porch before item 19 is spent
																				// here.
																				if(this.m_PumpkinCTR==0){
																					if(p_TapRegion(460.0f,158.0f,530.0f,230.0f,false,11)){
																						this.m_PumpkinCTR+=1;
																						p_LoadScene("ZoomPumpkin2.png");
																						p_RenderChannel(this.m_SweepSND);
																					}
																				}else{
																					if(this.m_PumpkinCTR==1){
																						if(p_TapRegion(404.0f,172.0f,444.0f,214.0f,false,3)){
																							this.m_PumpkinCTR+=1;
																							p_StashRemove(3);
																							p_LoadScene("ZoomPumpkin3.png");
																							p_RenderChannel(this.m_CutHoleSND);
																						}
																					}else{
																						if(p_TapRegion(404.0f,172.0f,444.0f,214.0f,false,19)){
																							this.m_PumpkinCTR+=1;
																							p_StashRemove(19);
																							p_LoadScene("ZoomPumpkin4.png");
																							p_RenderChannel(this.m_PumpkinSND);
																						}
																					}
																				}
																			}else{
																				if(this.m_ZoomState==21){
																					// The spider needs item 13 (used up), once the
																					// pumpkin is done (m_PumpkinCTR 3), before item 10
																					// can be taken.
																					if(this.m_SpiderCTR==1){
																						if(p_TapRegion(396.0f,192.0f,466.0f,238.0f,false,1)){
																							if(p_StashSpace()){
																								p_StashAdd(10);
																								this.m_FXscale2=1.4f;
																								this.m_GotEyeBall=1;
																								p_RenderChannel(this.m_GotItemSND);
																							}
																						}
																					}else{
																						// The spider step is open only after the pumpkin is
																						// finished, and it uses up item 13.
																						if(this.m_PumpkinCTR==3 && p_TapRegion(396.0f,192.0f,466.0f,238.0f,false,13)){
																							this.m_SpiderCTR+=1;
																							p_StashRemove(13);
																							p_LoadScene("ZoomTree3.png");
																							p_RenderChannel(this.m_SpiderHitSND);
																						}
																					}
																				}else{
																					if(this.m_ZoomState==22){
																						// Skeleton steps: item 25 (used up), item 1, item 2,
																						// then item 1 takes item 14.
																						if(this.m_SkeletonCTR==3){
																							if(p_TapRegion(44.0f,180.0f,484.0f,210.0f,false,1)){
																								if(p_StashSpace()){
																									p_StashAdd(14);
																									this.m_FXscale2=1.4f;
																									this.m_GotShovel=1;
																									p_RenderChannel(this.m_GotItemSND);
																								}
																							}
																						}else{
																							if(this.m_SkeletonCTR==2){
																								if(p_TapRegion(426.0f,156.0f,468.0f,206.0f,false,2)){
																									this.m_SkeletonCTR+=1;
																									p_LoadScene("ZoomSkeleton4.png");
																									p_RenderChannel(this.m_SkullBashSND);
																								}
																							}else{
																								if(this.m_SkeletonCTR==1){
																									if(p_TapRegion(336.0f,178.0f,372.0f,212.0f,false,1)){
																										this.m_SkeletonCTR+=1;
																										p_LoadScene("ZoomSkeleton3.png");
																										p_RenderChannel(this.m_ClickSND);
																									}
																								}else{
																									if(p_TapRegion(426.0f,156.0f,468.0f,206.0f,false,25)){
																										this.m_SkeletonCTR+=1;
																										p_StashRemove(25);
																										p_LoadScene("ZoomSkeleton2.png");
																										p_RenderChannel(this.m_PumpkinSND);
																									}
																								}
																							}
																						}
																					}else{
																						if(this.m_ZoomState==23){
																							// Item 14 digs the hole and is used up; then item 1
																							// takes item 4.
																							if(this.m_HoleDug==0){
																								if(p_TapRegion(450.0f,274.0f,492.0f,298.0f,false,14)){
																									p_StashRemove(14);
																									this.m_HoleDug=1;
																									p_LoadScene("ZoomTombStone2.png");
																									p_RenderChannel(this.m_DigHoleSND);
																								}
																							}else{
																								if(p_TapRegion(450.0f,274.0f,492.0f,298.0f,false,1)){
																									if(p_StashSpace()){
																										p_StashAdd(4);
																										this.m_FXscale2=1.4f;
																										this.m_GotKey=1;
																										p_RenderChannel(this.m_GotItemSND);
																									}
																								}
																							}
																						}else{
																							if(this.m_ZoomState==24){
																								// Item 4 opens the trunk and is used up; then item 1
																								// takes item 21, which combines with item 20 in the
																								// stash bar.
																								if(this.m_TrunkOpen==0){
																									if(p_TapRegion(418.0f,194.0f,498.0f,248.0f,false,4)){
																										p_StashRemove(4);
																										this.m_TrunkOpen=1;
																										p_LoadScene("ZoomNeon2.png");
																										p_RenderChannel(this.m_TrunkOpenSND);
																									}
																								}else{
																									if(p_TapRegion(418.0f,194.0f,498.0f,248.0f,false,1)){
																										if(p_StashSpace()){
																											p_StashAdd(21);
																											this.m_FXscale2=1.4f;
																											this.m_GotTireIron=1;
																											p_RenderChannel(this.m_GotItemSND);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}else{
							if(this.m_GameState==7){
								if(bb_input.g_TouchHit(0)!=0){
									// The exit press here moves to state 8 once p_OnRender
									// finishes the animation.
									if(p_TapRegion(660.0f,340.0f,700.0f,380.0f,false,0)){
										this.m_FXscale1=1.4f;
										p_RenderChannel(this.m_ClickSND);
									}
								}
							}
						}
					}
				}
			}
		}
		return 1;
	}
	/**
	 * Draws the inventory bar. Slots 0..9 are spaced 80 units apart from x 35, the same 80-wide
	 * slots that p_OnUpdate maps taps to. The selected slot is drawn in white at 1.2 scale and the
	 * others tinted grey.
	 */
	public final void p_RenderStash(){
		bb_graphics.g_SetColor(10.0f,10.0f,10.0f);
		bb_graphics.g_SetAlpha(0.8f);
		bb_graphics.g_DrawRect(0.0f,380.0f,800.0f,450.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		int t_xp=35;
		for(int t_s=0;t_s<=9;t_s=t_s+1){
			if(this.m_Stash[t_s]!=0){
				if(t_s==this.m_Selected1){
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
					bb_graphics.g_DrawImage2(this.m_ItemSprite[this.m_Stash[t_s]],(float)(t_xp),416.0f,0.0f,1.2f,1.2f,0);
				}else{
					bb_graphics.g_SetColor(150.0f,140.0f,140.0f);
					bb_graphics.g_DrawImage(this.m_ItemSprite[this.m_Stash[t_s]],(float)(t_xp),416.0f,0);
				}
				// The pop runs on the item's sprite from 2.6 scale down by 0.06 per frame, about
				// 27 frames, then clears m_FXpopit.
				if(this.m_FXpopit!=0){
					if(this.m_FXpopit==this.m_Stash[t_s] && this.m_FXpopsc>1.0f){
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						bb_graphics.g_DrawImage2(this.m_ItemSprite[this.m_Stash[t_s]],(float)(t_xp),416.0f,0.0f,this.m_FXpopsc,this.m_FXpopsc,0);
						this.m_FXpopsc-=0.06f;
						if(this.m_FXpopsc<=1.0f){
							this.m_FXpopit=0;
							this.m_FXpopsc=1.0f;
						}
					}else{
						// While a pop is running, every other item is drawn again one pixel higher
						// in the colour already set for it.
						bb_graphics.g_DrawImage(this.m_ItemSprite[this.m_Stash[t_s]],(float)(t_xp),415.0f,0);
					}
				}
			}
			t_xp+=80;
		}
		// Leaves white as the current colour for later drawing.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return;
	}
	/**
	 * Draws a string with the digit strip: each character found in "0123456789:" draws frame
	 * position-1, and x advances by the frame width times t_scx plus t_pad. Other characters are
	 * skipped without moving x. For example "1:05" draws frames 1, 10, 0 and 5.
	 */
	public final void p_FontDraw(String t_value,int t_x,int t_y,float t_rot,float t_scx,float t_scy,int t_pad){
		String t_search="";
		for(int t_num=1;t_num<=t_value.length();t_num=t_num+1){
			String t_ch=p_GetStrChar(t_value,t_num);
			for(int t_c=1;t_c<="0123456789:".length();t_c=t_c+1){
				t_search=p_GetStrChar("0123456789:",t_c);
				if(t_ch.compareTo(t_search)==0){
					bb_graphics.g_DrawImage2(this.m_Font,(float)(t_x),(float)(t_y),t_rot,t_scx,t_scy,t_c-1);
					t_x=(int)((float)(t_x)+((float)(this.m_Font.p_Width())*t_scx+(float)(t_pad)));
					break;
				}
			}
		}
		return;
	}
	@Override
	public final int p_OnRender(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_PushMatrix();
		// All coordinates below are layout units; the matrix maps them to the device using m_Xsc
		// and m_Ysc.
		bb_graphics.g_Scale(this.m_Xsc,this.m_Ysc);
		if(this.m_GameState==1){
			if(this.m_LogoTMR>60){
				bb_graphics.g_DrawImage2(this.m_HSlogo,400.0f,200.0f,0.0f,0.6f,0.6f,0);
			}
			this.m_LogoTMR-=1;
			// When the logo time runs out, the menu appears, background music starts and the
			// banner ad is shown unless ads are off.
			if(this.m_LogoTMR<=0){
				this.m_GameState=3;
				bb_audio.g_PlayMusic("CreepyNight.mp3",1);
				if(!this.m_AdsFree){
					this.m_Banner.ShowAdView(3,5);
				}
			}
		}else{
			if(this.m_GameState==2){
				bb_graphics.g_SetColor(120.0f,120.0f,120.0f);
				bb_graphics.g_DrawImage(this.m_ScenePhoto,400.0f,225.0f,0);
				bb_graphics.g_SetColor((float)(this.m_ThemeR),(float)(this.m_ThemeG),(float)(this.m_ThemeB));
				// m_FXscale1 scales the hint image from 1.4 down to 1.0 on entry, then is clamped.
				bb_graphics.g_DrawImage2(this.m_HintVideo,400.0f,220.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_DrawImage2(this.m_ExitButton,680.0f,360.0f,0.0f,this.m_FXscale2,this.m_FXscale2,0);
				if(this.m_FXscale1>1.0f){
					this.m_FXscale1-=0.02f;
					if(this.m_FXscale1<=1.0f){
						this.m_FXscale1=1.0f;
					}
				}
				// m_FXscale2 isn't clamped here; falling to 1.0 or below just returns to the menu.
				if(this.m_FXscale2>1.0f){
					this.m_FXscale2-=0.02f;
					if(this.m_FXscale2<=1.0f){
						this.m_GameState=3;
					}
				}
			}else{
				if(this.m_GameState==3){
					// Title intro: the photo shrinks from 1.2 by 0.02 per frame, about 10 frames.
					// The camera sound plays on the first frame only, because p_ResetGame assigned
					// exactly 1.2f.
					if(this.m_FXscale2>1.0f){
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						bb_graphics.g_DrawImage2(this.m_ScenePhoto,400.0f,225.0f,0.0f,this.m_FXscale2,this.m_FXscale2,0);
						if(this.m_FXscale2==1.200000f){
							p_RenderChannel(this.m_CameraSND);
						}
						this.m_FXscale2-=0.02f;
					}else{
						bb_graphics.g_SetColor(120.0f,120.0f,120.0f);
						bb_graphics.g_DrawImage(this.m_ScenePhoto,400.0f,225.0f,0);
						if(this.m_FXscale2>1.0f){
							this.m_FXscale2=1.0f;
						}
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						bb_graphics.g_DrawImage(this.m_PhotoTitle1,250.0f,150.0f,0);
						bb_graphics.g_SetColor((float)(this.m_ThemeR),(float)(this.m_ThemeG),(float)(this.m_ThemeB));
						bb_graphics.g_DrawImage(this.m_PhotoTitle2,190.0f,210.0f,0);
						bb_graphics.g_DrawImage2(this.m_PlayButton,620.0f,360.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
						int t_bx=760;
						// Icons at x 760, 695, 630 and 565 for m_MenuIcon[0..3].
						for(int t_n=0;t_n<=3;t_n=t_n+1){
							bb_graphics.g_DrawImage(this.m_MenuIcon[t_n],(float)(t_bx),110.0f,0);
							t_bx-=65;
						}
						// End of the play-button animation moves to the start choice.
						if(this.m_FXscale1>1.0f){
							this.m_FXscale1-=0.02f;
							if(this.m_FXscale1<=1.0f){
								this.m_FXscale1=1.0f;
								this.m_GameState=4;
							}
						}
					}
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				}else{
					if(this.m_GameState==4){
						bb_graphics.g_SetColor(120.0f,120.0f,120.0f);
						bb_graphics.g_DrawImage(this.m_ScenePhoto,400.0f,225.0f,0);
						bb_graphics.g_SetColor((float)(this.m_ThemeR),(float)(this.m_ThemeG),(float)(this.m_ThemeB));
						// Only the pressed button is scaled by m_FXscale1; the other is drawn at
						// rest.
						if(this.m_StartID==0){
							bb_graphics.g_DrawImage2(this.m_StartButton[0],250.0f,240.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
							bb_graphics.g_DrawImage(this.m_StartButton[1],560.0f,240.0f,0);
						}else{
							bb_graphics.g_DrawImage(this.m_StartButton[0],250.0f,240.0f,0);
							bb_graphics.g_DrawImage2(this.m_StartButton[1],560.0f,240.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
						}
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						if(this.m_FXscale1>1.0f){
							this.m_FXscale1-=0.02f;
							if(this.m_FXscale1<=1.0f){
								this.m_FXcolor=120;
								this.m_FXscale1=1.0f;
								this.m_StartTap=false;
								// A clock still at 0 seconds, as after the left button's full
								// reset, shows the instructions first; any other value goes
								// straight to play, with the first idle ad set 5 seconds out.
								if(this.m_Secs==0){
									this.m_GameState=5;
								}else{
									this.m_GameState=6;
									if(!this.m_AdsFree){
										this.m_ShowAdIdle=bb_app.g_Millisecs()+5000;
									}
								}
							}
						}
					}else{
						if(this.m_GameState==5){
							bb_graphics.g_SetColor(120.0f,120.0f,120.0f);
							bb_graphics.g_DrawImage(this.m_ScenePhoto,400.0f,225.0f,0);
							bb_graphics.g_SetColor((float)(this.m_ThemeR),(float)(this.m_ThemeG),(float)(this.m_ThemeB));
							bb_graphics.g_DrawImage(this.m_HowToPlay,400.0f,215.0f,0);
							bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
							bb_graphics.g_DrawImage2(this.m_ExitButton,680.0f,360.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
							if(this.m_FXscale1>1.0f){
								this.m_FXscale1-=0.02f;
								if(this.m_FXscale1<=1.0f){
									this.m_FXcolor=120;
									// m_FXscale1 is left at 0.0 when play begins from the
									// instructions.
									this.m_FXscale1=0.0f;
									this.m_GameState=6;
									if(!this.m_AdsFree){
										this.m_ShowAdIdle=bb_app.g_Millisecs()+5000;
									}
								}
							}
						}else{
							if(this.m_GameState==6){
								// Fades the scene from grey 120 to 255 over 135 frames.
								if(this.m_FXcolor<255){
									this.m_FXcolor+=1;
								}
								bb_graphics.g_SetColor((float)(this.m_FXcolor),(float)(this.m_FXcolor),(float)(this.m_FXcolor));
								bb_graphics.g_DrawImage(this.m_ScenePhoto,400.0f,225.0f,0);
								if(this.m_ZoomMode){
									// While m_FXscale1 is above 1.0 the close-up is still growing
									// in; the dark backdrop and exit button wait until it settles,
									// and any selection is cleared meanwhile.
									if(this.m_FXscale1==1.0f){
										bb_graphics.g_SetColor(10.0f,10.0f,10.0f);
										bb_graphics.g_SetAlpha(0.8f);
										bb_graphics.g_DrawImage(this.m_ZoomWindow,410.0f,230.0f,0);
										bb_graphics.g_SetAlpha(1.0f);
									}else{
										this.m_FXscale1-=0.02f;
										if(this.m_FXscale1<=1.0f){
											this.m_FXscale1=1.0f;
										}
										if(this.m_Selected1!=10){
											this.m_Selected1=10;
										}
									}
									bb_graphics.g_SetColor((float)(this.m_ThemeR),(float)(this.m_ThemeG),(float)(this.m_ThemeB));
									bb_graphics.g_DrawImage2(this.m_ZoomWindow,400.0f,220.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
									bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
									bb_graphics.g_DrawImage2(this.m_ZoomScene,400.0f,220.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
									if(this.m_FXscale1==1.0f){
										bb_graphics.g_DrawImage2(this.m_ExitButton,398+this.m_ZoomWindow.p_Width()/2,230-this.m_ZoomWindow.p_Height()/2,0.0f,this.m_FXscale2,this.m_FXscale2,0);
										// A running m_FXscale2 animation closes the close-up when
										// it falls back to 1.0.
										if(this.m_FXscale2>1.0f){
											this.m_FXscale2-=0.02f;
											if(this.m_FXscale2<=1.0f){
												this.m_ZoomMode=false;
											}
										}
									}
								}
								// The bar is drawn over the scene and any close-up.
								p_RenderStash();
								// The clock ticks only while this state is drawn, at most once per
								// frame. For example 59 seconds rolls to 0 and adds a minute, and
								// minutes stop at 99.
								if(bb_app.g_Millisecs()>=this.m_Msecs){
									this.m_Msecs=bb_app.g_Millisecs()+1000;
									this.m_Secs+=1;
									if(this.m_Secs>59){
										this.m_Secs=0;
										this.m_Mins+=1;
										if(this.m_Mins>99){
											this.m_Mins=99;
										}
									}
								}
							}else{
								if(this.m_GameState==7){
									bb_graphics.g_SetColor(120.0f,120.0f,120.0f);
									bb_graphics.g_DrawImage(this.m_ScenePhoto,400.0f,225.0f,0);
									bb_graphics.g_SetColor((float)(this.m_ThemeR),(float)(this.m_ThemeG),(float)(this.m_ThemeB));
									bb_graphics.g_DrawImage(this.m_WinCongrats,400.0f,210.0f,0);
									bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
									bb_graphics.g_DrawImage2(this.m_ExitButton,680.0f,360.0f,0.0f,this.m_FXscale1,this.m_FXscale1,0);
									// For example 5 minutes 30 seconds with 120 clicks gives 8000
									// - 300 - 30 - 120 = 7550; negative scores are clamped to 0.
									this.m_Score=8000-this.m_Mins*60-this.m_Secs-this.m_Clicks;
									bb_graphics.g_SetColor((float)(this.m_ThemeR),(float)(this.m_ThemeG),(float)(this.m_ThemeB));
									if(this.m_Score<0){
										this.m_Score=0;
									}
									// Minutes and seconds are joined with a colon, with seconds
									// padded to two digits, e.g. "3:07".
									String t_timeS=String.valueOf(this.m_Mins)+":";
									if(this.m_Secs<10){
										t_timeS=t_timeS+"0"+String.valueOf(this.m_Secs);
									}else{
										t_timeS=t_timeS+String.valueOf(this.m_Secs);
									}
									p_FontDraw(t_timeS,286,186,0.0f,1.0f,1.0f,0);
									String t_clicksS=String.valueOf(this.m_Clicks);
									p_FontDraw(t_clicksS,286,251,0.0f,1.0f,1.0f,0);
									String t_scoreS=String.valueOf(this.m_Score);
									// Scores below 10 get a leading zero, so a clamped score shows
									// "00".
									if(this.m_Score<10){
										t_scoreS="0"+t_scoreS;
									}
									p_FontDraw(t_scoreS,286,316,0.0f,1.0f,1.0f,0);
									// A black overlay fades out over about 100 frames. The escape
									// sound plays once, on the frame the alpha reaches 0, because
									// the alpha is clamped there and the branch is skipped
									// afterward.
									if(this.m_FXalpha>0.0f){
										bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
										bb_graphics.g_SetAlpha(this.m_FXalpha);
										bb_graphics.g_DrawRect(0.0f,0.0f,800.0f,450.0f);
										bb_graphics.g_SetAlpha(1.0f);
										this.m_FXalpha-=0.01f;
										if(this.m_FXalpha<=0.0f){
											this.m_FXalpha=0.0f;
											p_RenderChannel(this.m_EscapeSND);
										}
									}
									bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
									// The exit press animation leads to the pause state.
									if(this.m_FXscale1>1.0f){
										this.m_FXscale1-=0.02f;
										if(this.m_FXscale1<=1.0f){
											this.m_GameState=8;
										}
									}
								}else{
									if(this.m_GameState==8){
										// After 60 frames, p_ResetGame(false) returns to the menu
										// with progress kept and resets m_WaitCTR.
										this.m_WaitCTR+=1;
										if(this.m_WaitCTR==60){
											p_ResetGame(false);
											this.m_GameState=3;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Restores the matrix pushed at the top of the frame, so the scale isn't applied again on
		// the next frame.
		bb_graphics.g_PopMatrix();
		return 1;
	}
}
