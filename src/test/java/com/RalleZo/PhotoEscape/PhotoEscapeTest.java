/*
 * Runs the game headless through the runtime's Start and Frame steps, giving taps through
 * bb_input.Press and checking the game's fields and what the runtime prints to standard output.
 * Each test starts with no save file and with output captured. The helpers build on one another:
 * tap presses and runs one frame, open and use work scene hotspots and zoom views, and select,
 * combine and stash arrange the ten stash slots. Tests that need play go through toPlay, which
 * taps through the title, choice and how-to screens and asserts state 6.
 */
package com.RalleZo.PhotoEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the game as the program does, headless: its Main and OnCreate, then the window's frame step
 * and touch input, on a 1200x765 screen (scale 1.5). Taps are given in layout units.
 */
public class PhotoEscapeTest{
	/**
	 * The field names in the order of the save's comma-separated values; the eight empty names are
	 * positions 2 to 9, which hold m_Stash[2] to m_Stash[9] instead, so the save test skips them
	 * there.
	 */
	static final String[] SAVE_ORDER={"m_Clicks","m_Mins","","","","","","","","","m_Secs","m_BashPlank","m_CatGone","m_WebGoneR","m_WebGoneC","m_PorchLit","m_BoxOpen","m_TrunkOpen","m_HoleDug","m_GotBroom","m_GotMouse","m_GotSkull","m_GotJar","m_GotBatteries","m_GotBoulder","m_GotScissors","m_GotHamHead","m_GotKnife","m_GotEyeBall","m_GotShovel","m_GotKey","m_GotTireIron","m_DoorCTR","m_PumpkinCTR","m_SpiderCTR","m_SkeletonCTR"};
	PrintStream stdout=System.out;
	ByteArrayOutputStream out=new ByteArrayOutputStream();
	c_PhotoEscape game;

	@Before
	public void setUp() throws Exception{
		// The photoescape.state property must be set; bb_app reads the same property, so the file
		// deleted here is the one the game saves to.
		Files.deleteIfExists(Paths.get(System.getProperty("photoescape.state")));
		// Autoflush makes each println reach the buffer at once, so printed() sees everything
		// written so far.
		System.setOut(new PrintStream(this.out,true));
	}
	@After
	public void tearDown(){
		System.setOut(this.stdout);
	}
	void boot(){
		BBGame.Start(1200,765);
		this.game=(c_PhotoEscape)BBGame.g_app;
	}
	void frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			BBGame.Frame();
		}
	}
	void tap(float t_x,float t_y){
		// Layout units times 1.5 give device pixels, so tap(600,360) presses at 900,540. A press
		// counts only at the next frame step, which is why one frame runs straight after.
		bb_input.Press(t_x*1.5f,t_y*1.5f);
		frames(1);
	}
	/** What the stand-ins printed since the last call. */
	String printed(){
		String t_s=this.out.toString();
		this.out.reset();
		return t_s;
	}
	void toTitle(){
		boot();
		// The logo ends at frame 260, when the first test sees state 3; the extra frames leave the
		// title settled.
		frames(272);
	}
	void toPlay(){
		toTitle();
		// Play on the title, then New Game on the choice screen, then the how-to screen's exit;
		// each wait of 21 frames covers a transition that takes 20, as the title test shows.
		tap(600,360);
		frames(21);
		tap(250,230);
		frames(21);
		tap(680,360);
		frames(21);
		assertEquals(6,this.game.m_GameState);
	}
	/**
	 * Returns the first slot from 0 to 9 holding the item, or -1; because empty slots hold 0,
	 * slot(0) finds the first empty slot.
	 */
	int slot(int t_item){
		for(int t_s=0;t_s<=9;t_s=t_s+1){
			if(this.game.m_Stash[t_s]==t_item){
				return t_s;
			}
		}
		return -1;
	}
	boolean has(int t_item){
		return slot(t_item)>=0;
	}
	void select(int t_item){
		if(this.game.m_Selected1!=slot(t_item)){
			// Slots are 80 units wide in a row at y 420, so slot 3 is tapped at 280. Tapping the
			// slot that is already selected clears the selection, as the recipe test shows, hence
			// the check above.
			tap(slot(t_item)*80+40,420);
		}
	}
	/** Opens a scene hotspot and waits for the zoom view to settle. */
	void open(float t_x,float t_y){
		tap(t_x,t_y);
		frames(22);
	}
	/** Taps the zoom view with an item selected (0: none), then lets a pickup close the view. */
	void use(int t_item,float t_x,float t_y){
		if(t_item!=0){
			select(t_item);
		}
		tap(t_x,t_y);
		frames(22);
	}
	void combine(int t_a,int t_b){
		select(t_a);
		select(t_b);
	}
	void stash(int... t_items){
		for(int t_s=2;t_s<=9;t_s=t_s+1){
			// Slots 0 and 1 are left alone; they hold items 1 and 2. For example, stash(15,8) puts
			// 15 in slot 2 and 8 in slot 3 and clears slots 4 to 9.
			this.game.m_Stash[t_s]=t_s-2<t_items.length ? t_items[t_s-2] : 0;
		}
	}
	int field(String t_name) throws Exception{
		return c_PhotoEscape.class.getDeclaredField(t_name).getInt(this.game);
	}

	@Test
	public void startShowsLogoThenTitleWithMusicAndBanner(){
		boot();
		frames(259);
		assertEquals(1,this.game.m_GameState);
		frames(1);
		assertEquals(3,this.game.m_GameState);
		frames(100);
		String t_out=printed();
		assertTrue(t_out.contains("music: CreepyNight.mp3"));
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
		// banner lines.
		assertEquals(1,t_out.split("ad shown: banner",-1).length-1);
	}
	@Test
	public void titlePlayShrinksToChoiceAndIconsOpenAddressesAndHints(){
		toTitle();
		tap(600,360);
		frames(18);
		assertEquals(3,this.game.m_GameState);
		frames(2);
		assertEquals(4,this.game.m_GameState);
		this.game.p_OnBack();
		printed();
		tap(573,107);
		tap(639,107);
		tap(705,107);
		// (?s) lets . cross line ends, so the three addresses must be printed in this order.
		assertTrue(printed().matches("(?s).*facebook.*twitter.*studio\\.example.*"));
		tap(771,107);
		assertEquals(2,this.game.m_GameState);
	}
	@Test
	public void hintPageShowsAdThenVideoAndExits(){
		toTitle();
		tap(771,107);
		printed();
		tap(429,209);
		String t_first=printed();
		assertTrue(t_first.contains("ad shown: interstitial ca-app-pub-0000000000000000/0000000000"));
		assertFalse(t_first.contains("open url"));
		tap(429,209);
		assertTrue(printed().contains("open url: https://www.youtube.com/watch?v=VIDEO_ID"));
		tap(680,360);
		frames(21);
		assertEquals(3,this.game.m_GameState);
	}
	@Test
	public void newGameWipesProgressShowsHowToThenPlays(){
		// By SAVE_ORDER this is 5 clicks, 2 minutes, item 11 in slot 2, 30 seconds and the plank
		// bashed.
		bb_app.g_SaveState("5,2,11,0,0,0,0,0,0,0,30,1,");
		toTitle();
		assertEquals(11,this.game.m_Stash[2]);
		tap(600,360);
		frames(21);
		tap(250,230);
		assertEquals(0,this.game.m_Stash[2]);
		assertEquals(0,this.game.m_BashPlank);
		assertEquals(0,this.game.m_Secs+this.game.m_Mins+this.game.m_Clicks);
		frames(21);
		assertEquals(5,this.game.m_GameState);
		tap(680,360);
		frames(21);
		assertEquals(6,this.game.m_GameState);
	}
	@Test
	public void continueResumesPlayWithStashProgressAndClock(){
		toPlay();
		open(253,146);
		use(2,475,181);
		use(1,475,181);
		this.game.m_Mins=3;
		this.game.m_Secs=42;
		// Suspending writes the save that the next boot reads back.
		this.game.p_OnSuspend();
		toTitle();
		tap(600,360);
		frames(21);
		tap(560,230);
		frames(21);
		assertEquals(6,this.game.m_GameState);
		assertTrue(has(11));
		assertEquals(1,this.game.m_GotBroom);
		assertEquals(3,this.game.m_Mins);
		// At least 42, since the clock can tick during the frames that follow.
		assertTrue(this.game.m_Secs>=42);
	}
	@Test
	public void zoomViewsOpenGiveTheirItemAndClose(){
		toPlay();
		open(341,166);
		assertTrue(this.game.m_ZoomMode);
		assertEquals(10,this.game.m_ZoomState);
		use(1,376,192);
		assertTrue(has(12));
		assertFalse(this.game.m_ZoomMode);
		open(341,166);
		assertFalse(this.game.m_ZoomMode);
		open(163,300);
		assertTrue(this.game.m_ZoomMode);
		use(0,525,95);
		assertFalse(this.game.m_ZoomMode);
		assertFalse(has(16));
	}
	@Test
	public void selectedItemMovesPuzzleOnAndAnotherDoesNothing(){
		toPlay();
		open(253,146);
		use(1,475,181);
		assertEquals(0,this.game.m_BashPlank);
		assertFalse(has(11));
		use(2,475,181);
		assertEquals(1,this.game.m_BashPlank);
		assertTrue(printed().contains("Plank.mp3"));
		use(1,475,181);
		assertTrue(has(11));
	}
	@Test
	public void stashRecipesCombineAndOtherPairsOnlyClick(){
		toPlay();
		// Each row is a, b and the result. Combining removes b, keeps a only when it is item 1 or
		// 2, and uses up broom 11 only when the result is 22; for example, {9,10,25} leaves 25 and
		// 11.
		int[][] t_recipes={{2,8,24},{1,24,7},{1,7,18},{5,18,19},{15,16,17},{1,17,9},{9,10,25},{20,21,22},{2,22,23}};
		for(int[] t_r : t_recipes){
			// Items 1 and 2 are not stashed again because slots 0 and 1 already hold them.
			stash(t_r[0]<=2 ? 0 : t_r[0],t_r[1],11);
			combine(t_r[0],t_r[1]);
			assertTrue(has(t_r[2]));
			assertFalse(has(t_r[1]));
			assertEquals(t_r[0]<=2,has(t_r[0]));
			assertEquals(t_r[2]!=22,has(11));
			assertEquals(10,this.game.m_Selected1);
		}
		assertEquals(1,this.game.m_Stash[0]);
		assertEquals(2,this.game.m_Stash[1]);
		stash(15,8);
		printed();
		combine(15,8);
		// Channel numbers are removed so the check counts only the two clicks played for a pair
		// that is not a recipe.
		assertEquals("sound: Click.mp3\nsound: Click.mp3\n",printed().replaceAll(" on channel \\d+",""));
		assertTrue(has(15) && has(8));
		select(8);
		tap(slot(8)*80+40,420);
		assertEquals(10,this.game.m_Selected1);
	}
	@Test
	public void wholePuzzleLeadsToWinScreenScoreAndBackToTitle(){
		toPlay();
		open(253,146);
		use(2,475,181);
		use(1,475,181);
		open(341,166);
		use(1,376,192);
		open(579,173);
		use(12,415,206);
		use(1,415,255);
		open(646,268);
		use(11,453,206);
		use(1,443,216);
		open(714,290);
		use(1,388,177);
		open(163,300);
		use(1,418,224);
		open(430,164);
		use(1,430,215);
		combine(2,8);
		combine(1,24);
		combine(1,7);
		combine(5,18);
		open(557,81);
		use(19,423,194);
		use(6,395,206);
		use(1,395,206);
		open(69,249);
		use(11,419,220);
		use(1,384,210);
		open(95,150);
		use(11,495,194);
		use(3,424,193);
		use(19,424,193);
		use(0,525,95);
		open(480,60);
		use(1,334,295);
		open(290,110);
		use(13,431,215);
		use(1,431,215);
		combine(15,16);
		combine(1,17);
		combine(9,10);
		open(365,271);
		use(25,447,181);
		use(1,354,195);
		use(2,447,181);
		use(1,264,195);
		open(551,291);
		use(14,471,286);
		use(1,471,286);
		open(770,201);
		use(4,458,221);
		use(1,458,221);
		combine(20,21);
		combine(2,22);
		open(480,60);
		use(23,436,266);
		use(23,436,129);
		use(2,402,199);
		assertEquals(4,this.game.m_DoorCTR);
		use(0,402,199);
		assertEquals(7,this.game.m_GameState);
		frames(100);
		assertTrue(printed().contains("Escaped.mp3"));
		// The score is 8000 minus the play time in seconds and the clicks; for example, 2:10 and
		// 150 clicks give 8000-130-150=7720.
		assertEquals(8000-this.game.m_Mins*60-this.game.m_Secs-this.game.m_Clicks,this.game.m_Score);
		this.game.m_Clicks=9000;
		frames(1);
		// With 9000 clicks the formula would go below zero, but the score stays at 0.
		assertEquals(0,this.game.m_Score);
		tap(680,360);
		while(this.game.m_GameState==7){
			frames(1);
		}
		frames(59);
		assertEquals(8,this.game.m_GameState);
		frames(1);
		assertEquals(3,this.game.m_GameState);
		assertEquals(4,this.game.m_DoorCTR);
	}
	@Test
	public void savingKeepsEveryFieldAndBackSavesOrLeaves() throws Exception{
		toPlay();
		this.game.p_OnBack();
		assertEquals(3,this.game.m_GameState);
		// Giving field n the value n+1 makes a swapped or skipped position fail, with the field's
		// name as the message.
		for(int t_n=0;t_n<=35;t_n=t_n+1){
			if(t_n>=2 && t_n<=9){
				this.game.m_Stash[t_n]=t_n+1;
			}else{
				c_PhotoEscape.class.getDeclaredField(SAVE_ORDER[t_n]).setInt(this.game,t_n+1);
			}
		}
		this.game.p_OnSuspend();
		boot();
		for(int t_n=0;t_n<=35;t_n=t_n+1){
			assertEquals(SAVE_ORDER[t_n],t_n+1,t_n>=2 && t_n<=9 ? this.game.m_Stash[t_n] : field(SAVE_ORDER[t_n]));
		}
		this.game.m_Clicks=55;
		this.game.p_OnBack();
		assertFalse(BBGame.g_running);
		// Right after boot, Back ends the app without saving, so the file still holds the 1 click
		// written before.
		assertTrue(bb_app.g_LoadState().startsWith("1,"));
		toTitle();
		this.game.m_Clicks=77;
		this.game.p_OnBack();
		assertFalse(BBGame.g_running);
		// On the title, Back saves before ending, so the 77 clicks reach the file.
		assertTrue(bb_app.g_LoadState().startsWith("77,"));
	}
	@Test
	public void adsInPlayOnResumeAndAfterIdleTimeUnlessTouched() throws Exception{
		toPlay();
		printed();
		this.game.p_OnResume();
		assertTrue(printed().contains("ad shown: interstitial"));
		// A deadline of now has already passed, so the next frame shows the ad.
		this.game.m_ShowAdIdle=bb_app.g_Millisecs();
		frames(1);
		assertTrue(printed().contains("ad shown: interstitial"));
		this.game.m_ShowAdIdle=bb_app.g_Millisecs()+100;
		// A touch before the 100 ms deadline stops the ad even after the deadline passes.
		tap(10,10);
		Thread.sleep(150);
		frames(1);
		assertFalse(printed().contains("ad shown"));
	}
	@Test
	public void fullStashLeavesItemAndDuplicateIsNotAddedTwice(){
		toPlay();
		// All eight free slots are full, so the mouse cannot be picked up and its flag stays 0.
		stash(3,4,5,6,7,9,10,13);
		open(341,166);
		use(1,376,192);
		assertEquals(0,this.game.m_GotMouse);
		assertFalse(has(12));
		use(0,525,95);
		stash(12);
		open(341,166);
		use(1,376,192);
		assertEquals(1,this.game.m_GotMouse);
		assertEquals(0,this.game.m_Stash[3]);
	}
	@Test
	public void saveReaderDropsUnendedValueIgnoresExtraFieldsAndReadsEmptyAsZero(){
		// Position 1 is empty and reads as 0. The 32 zeros fill positions 3 to 34, and the final 3
		// has no comma after it, so it is dropped and m_SkeletonCTR stays 0.
		bb_app.g_SaveState("4,,7,"+"0,".repeat(32)+"3");
		boot();
		assertEquals(4,this.game.m_Clicks);
		assertEquals(0,this.game.m_Mins);
		assertEquals(7,this.game.m_Stash[2]);
		assertEquals(0,this.game.m_SkeletonCTR);
		// The 2 lands at position 35, and the two values after it are ignored.
		bb_app.g_SaveState("0,".repeat(35)+"2,9,9,");
		boot();
		assertEquals(2,this.game.m_SkeletonCTR);
	}
	@Test
	public void clockRollsSecondsIntoMinutesAndStopsAt99(){
		toPlay();
		this.game.m_Secs=59;
		this.game.m_Mins=5;
		// With m_Msecs at 0 the next frame ticks a second, so 5:59 becomes 6:00.
		this.game.m_Msecs=0;
		frames(1);
		assertEquals(0,this.game.m_Secs);
		assertEquals(6,this.game.m_Mins);
		this.game.m_Secs=59;
		this.game.m_Mins=99;
		this.game.m_Msecs=0;
		frames(1);
		// At 99:59 the next tick leaves the minutes at 99.
		assertEquals(99,this.game.m_Mins);
	}
}
