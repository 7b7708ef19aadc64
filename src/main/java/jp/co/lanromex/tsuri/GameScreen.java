/*
 * Runs one play session as a three-state machine of Running, Paused and GameOver. update sends the
 * buffered touch events to the handler for the current state. present redraws the background, the
 * boy sprite, the world, the overlays, the score and the spare hooks every frame. While running, a
 * touch-down fixes a virtual joystick centre, drags steer the fishing line by a fifth of the drag
 * offset, and then World advances. Animation counters live in this screen and advance during
 * drawing, so sprite frames cycle only while present runs in the Running state.
 */
package jp.co.lanromex.tsuri;

import java.util.List;

import android.graphics.Color;

import jp.co.lanromex.framework.Game;
import jp.co.lanromex.framework.Graphics;
import jp.co.lanromex.framework.Input;
import jp.co.lanromex.framework.Pixmap;
import jp.co.lanromex.framework.Screen;

public class GameScreen extends Screen {
	enum GameState {
		Running, Paused, GameOver
	}

	GameState state = GameState.Running;
	World world;
	int oldScore = 0;
	String score = "0";
	/**
	 * Number of pixels the 21-px-wide hook frame is shifted left of the line's x.
	 */
	private static final int NEEDLE_OFFSET = 7;

	/**
	 * Joystick centre, set by the last touch-down outside the pause strip; drag offsets are
	 * measured from here.
	 */
	int joyCenterX = 0;
	int joyCenterY = 0;

	//針アニメ
	int animCount = -1;
	int animFrame = 0;
	//亀アニメ
	int kameCount = 0;
    int kameFrame=0;
    //怪鳥アニメ
    int flyCount =0;
    int flyFrame =0;
    int fishKind = 0;
    //状態が変わった瞬間は変化しない
	int lineOffsetX = 0;
	int lineOffsetY =0;

	public GameScreen(Game game) {
		super(game);
		world = new World();
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		// These are separate ifs rather than else-ifs, so a handler that changes the state lets
		// the next check run on the same touch list in the same frame.
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents, deltaTime);

	}
	/**
	 * Handles the touches in order, then steps the world once; releasing the pause button returns
	 * before the step.
	 */
	private void updateRunning(List<Input.TouchEvent> touchEvents,float deltaTime) {
		Graphics g = game.getGraphics();
		int len = touchEvents.size();
		FishingLine fishingline = world.fishingline;
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// 1: 指を離した
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Pause hit box: x below 80 and y strictly between height-155 and height-75. With
				// a height of 800 that is y 646–724.
				if (event.x < 80
						&& event.y > g.getHeight() - 80 - 75
						&& event.y < g.getHeight() - 75) {
					// The wind flag, sound counter and music are reset only when sound is on; the
					// switch to Paused happens either way.
					if(Settings.soundEnabled){
						world.windSound=false;
						world.soundCount=0;
						Assets.kameSnd.stop();
				    	Assets.push.play(1);}
					fishingline.lineDeltaX = 0;
					fishingline.lineDeltaY = 0;
					state = GameState.Paused;
					return;
				}
			}
			// 0: タッチ開始（ポーズボタン上は除く）
			if (event.type == Input.TouchEvent.TOUCH_DOWN
					&& !(event.x < 80 && event.y > g.getHeight() - 80 - 75)) {
				joyCenterX = event.x;
				joyCenterY = event.y;
			}
			// 2: ドラッグ
			if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
				// A drag in the pause strip is skipped and leaves the previous deltas in place.
				if (event.x < 80 && event.y > g.getHeight() - 80 - 75)
					continue;
				// Integer division truncates toward zero: a 23 px drag to the right gives a
				// lineDeltaX of 4, and a 4 px drag gives 0.
				fishingline.lineDeltaX = (event.x - joyCenterX) / 5;
				fishingline.lineDeltaY = (event.y - joyCenterY) / 5;
			} else {
				// Any other event, including a touch-down, stops the line. The last event that is
				// not skipped decides the motion, and a frame with no events keeps the previous
				// deltas.
				fishingline.lineDeltaX = 0;
				fishingline.lineDeltaY = 0;
			}

		}
		world.update(deltaTime);
		// The boil sound plays once, because the state leaves Running and this method is no longer
		// called.
		if (world.gameOver) {
			if(Settings.soundEnabled)
			Assets.slowboil.play(1);
			state = GameState.GameOver;
		}
		// The display string is rebuilt only when the score changes.
		if (oldScore != world.score) {
			oldScore = world.score;
			score = "" + oldScore;
		}

	}

	/**
	 * Menu hit boxes: x 81–400, with resume for y 81–152 and the main menu for y 153–223.
	 */
	private void updatePaused(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (event.x > 80 && event.x <= 400) {
					if (event.y > 80 && event.y <= 152) {
						if(Settings.soundEnabled)
						Assets.push.play(1);
						// Music restarts only if the kame is active, in state 1, and still moving.
						if (world.kameActive&&world.kame.state==1&&world.kame.direction!=Kame.STOP){
							if(Settings.soundEnabled)
							Assets.kameSnd.play();
						}
						state = GameState.Running;
						return;
					}
					if (event.y > 152 && event.y < 224) {
						if(Settings.soundEnabled)
						Assets.push.play(1);
						game.setScreen(new MainMenuScreen(game));
						return;
					}
				}
			}
		}
	}

	private void updateGameOver(List<Input.TouchEvent> touchEvents,
			float deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Only a release inside x 96–383 and y 256–382 leaves the game-over screen; the
				// world is no longer stepped.
				if (event.x >= 96 && event.x <= 383 && event.y >= 256
						&& event.y <= 382) {
					if(Settings.soundEnabled)
					Assets.push.play(1);
					game.setScreen(new MainMenuScreen(game));
					break;
				}

			}

		}

	}

	@Override
	public void present(float deltaTime) {
		// Draw order sets the layering: background, boy, pause button while running, world, then
		// the pause or game-over overlay, with the score and spare hooks on top.
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.background, 0, 0);
		drawBoy();
		if (state == GameState.Running)
			drawRunningUI();
        
		drawWorld(world);

		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver)
			drawGameOverUI();

		// Right-aligns the score with 30 px per digit: a 3-digit score at a width of 480 starts at
		// x 382.
		drawText(g, score, g.getWidth() - score.length() * 30 - 8, 8);
        drawRestNeedles(g);
	}

	private void drawRestNeedles(Graphics g) {
		int len = world.needleNum;
		for (int i = 0; i < len; i++) {
			// Hooks go right to left in 43 px steps; at a width of 480 the first is at x 300 and
			// the next at 257.
			g.drawPixmap(Assets.needleL, g.getWidth() - i * 43 - 43 - 32 - 105, 8);
		}

	}

	/**
	 * Boy sprite position for each world.hit value from 0 to 5; hit indexes both this table and
	 * boyList.
	 */
	int[][] boyDataList=new int[][]{{195,0},
                {195,0},{195,0},
                {412,0},{412,0},
                {195,0}};
	/**
	 * Filled from Assets when the screen is constructed, so the images must already be loaded;
	 * otherwise the array holds nulls.
	 */
	public  Pixmap[] boyList=new Pixmap[]{Assets.boy1,Assets.boy2,Assets.boy2,Assets.boy3,
                         Assets.boy4,Assets.boy1};
    public void drawBoy(){
    	int boyNum=world.hit;
    	Graphics g = game.getGraphics();
    	g.drawPixmap(boyList[boyNum],boyDataList[boyNum][0], boyDataList[boyNum][1]);
    	
    }
    Pixmap flyPixmap=Assets.fishfly;
	public  Pixmap[] fishList=new Pixmap[]{Assets.fish1,Assets.fish2,Assets.fish3,
			Assets.fish4,Assets.fish5,Assets.fish6};
	/**
	 * Draws the world, but also advances the animation counters and ends turn frames, so calling
	 * it changes game-visible state.
	 */
	private void drawWorld(World world) {
		Graphics g = game.getGraphics();
		// With hit 0 the line starts at the rod tip (199,25), and with hit 1 or 2 it starts at
		// (202,55). Other values keep the previous offset.
		if(world.hit==0){
			lineOffsetX =0;
			lineOffsetY=0;	
       	}
		if(world.hit==1||world.hit==2){
			lineOffsetX =3;
			lineOffsetY=30;
		}
		//怪鳥
		if(world.fishKind!=0){
			fishKind = world.fishKind-1;
			flyCount++;
			if(flyCount < 5)
			  g.drawPixmap(flyPixmap, 150+flyFrame*80, 40-flyFrame*5, flyFrame*36,fishKind*36, 36,36);
			if(flyCount == 5){
			   flyFrame++;
			if(flyFrame <= 2)
			  g.drawPixmap(flyPixmap, 150+flyFrame*80, 40-flyFrame*5, flyFrame*36,fishKind*36, 36,36);
			if(flyFrame>2){
				world.fishKind = 0;
				fishKind =0;
				flyFrame = 0;
			}
			flyCount = 0;
		}
		}
       //初回魚
		SchoolFish schoolFish = world.schoolFish;
		int len = schoolFish.fishList.size();
		// This runs only while Running. animCount counts from 0 to 21, showing frame 0 for 0–9 and
		// frame 1 for 10–21, then drops to -1 in the same present.
		if(state == GameState.Running){
		animCount++;
		if(animCount==0){
			animFrame = 0;
		}
		else if(animCount==10){
				animFrame = 1;
		}
		else if(animCount>20){
			animCount=-1;
		}
		}
		for (int i = 0; i < len; i++) {
			Fish fish = schoolFish.fishList.get(i);
		// Lurking fish are drawn before the line so that the line covers them. Only the first
		// lurker in the list is drawn, using column 8.
		if(fish.lurks){
			int gPos=8;
			Pixmap pix=fishList[fish.kind-1];
			int Width=fish.myData[0];
			int Height=fish.myData[1];
			g.drawPixmap(pix, fish.x, fish.y,gPos*Width+animFrame*Width,0,Width,Height);
			break;
		}
		}
		 //ライン
		FishingLine fishingline = world.fishingline;
		// The line is drawn only while hit is below 3: black from the rod tip to the surface at y
		// 116, white down to the hook, then the two-frame hook sprite.
		if (world.hit<3){
		g.drawLine(lineOffsetX+199, lineOffsetY+25, fishingline.lineX, 116,Color.BLACK);
		g.drawLine(fishingline.lineX, 116, fishingline.lineX, fishingline.lineY,
				Color.WHITE);
		g.drawPixmap(Assets.needle, fishingline.lineX - NEEDLE_OFFSET, fishingline.lineY ,animFrame*21,0,21,24);
		}
		//魚戦
		for (int i = 0; i < len; i++) {
			Fish fish = schoolFish.fishList.get(i);
			
			// A STOP fish is hooked: it is pinned to the hook each frame and drawn from fishhit,
			// where each kind has a 96 px slot of two 48 px frames. For example, kind 3 on frame 1
			// reads from x 240.
			if (fish.direction == Fish.STOP) {
				int gPos=fish.kind-1;
				Pixmap pix=Assets.fishhit;
				fish.x = fishingline.lineX;
				fish.y = fishingline.lineY;
				g.drawPixmap(pix, fish.x-24, fish.y + 11,gPos*96+animFrame*48,0,48,64);
			} else if(!fish.lurks) {
				// Free fish use column 8 when hovering and gpos otherwise. The source x is
				// (gPos+animFrame) times the frame width, so kind 2 at gpos 4 on frame 1 reads
				// from x 280.
				int gPos;
				if(fish.hover){
					gPos = 8;
				}
				else
				{gPos = fish.gpos;}
				Pixmap pix=fishList[fish.kind-1];
				int Width=fish.myData[0];
				int Height=fish.myData[1];
				g.drawPixmap(pix, fish.x, fish.y ,gPos*Width+animFrame*Width,0,Width,Height);
			}
			// At the end of each cycle, turned fish go back to their plain frame, so a turn pose
			// lasts until then.
			if (animCount==-1
				) fish.FishTurnEnd();
				
		}
		//亀
		   if(world.kameActive){
		   Kame kame=world.kame;
		   Pixmap pix;
		   // In state 0 the kame sheet is used (kameHit when KameHit is set), otherwise the kani
		   // sheet chosen by kaniState. Frames are 96 px wide and 46 or 96 px tall depending on
		   // state.
		   if(kame.state==0){
			 if(kame.KameHit==false){ 
		       pix=Assets.kame;}
			 else {pix= Assets.kameHit;}
		   }
		   else{
		   if (kame.kaniState == 0){
		      pix=Assets.kani;}
		   else {pix= Assets.kanichoki;}}
		   int gPos = kame.gpos;
		   g.drawPixmap(pix, kame.x, kame.y, gPos*96+animFrame*96, 0, 96, kame.state*50+46);
		   }
		   
		   if(animCount==-1 && world.kameActive){
		    world.kame.KameTurnEnd();
		   }
		
	}

	/**
	 * Draws the 64×64 tile at (64,64) of the buttons sheet at y height-139, inside the pause hit
	 * box.
	 */
	private void drawRunningUI() {
		Graphics g = game.getGraphics();
        g.drawPixmap(Assets.buttons, 0, g.getHeight()-64-75, 64, 64, 64, 64);
	}

	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.pause, 80 + 56, 80);
	}

	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.gameOver, 80 + 8, 256);

	}

	/**
	 * Expects only digits, spaces and dots. A digit copies the 30 px slot at digit×30, '.' uses
	 * the 15 px slot at 315, and a space advances 30 px. For example, "42" reads x 120 and then x
	 * 60.
	 */
	public static void drawText(Graphics g, String line, int x, int y) {
		int len = line.length();
		for (int i = 0; i < len; i++) {
			char character = line.charAt(i);

			if (character == ' ') {
				x += 30;
				continue;
			}

			int srcX = 0;
			int srcWidth = 0;
			if (character == '.') {
				srcX = 10 * 30 + 15;
				srcWidth= 15;
			} else {
				srcX = (character - '0') * 30;
				srcWidth = 30;
			}

			g.drawPixmap(Assets.numbers, x, y, srcX, 0, srcWidth, 32);

			x += srcWidth;
		}
	}

	@Override
	public void pause() {
		if (state == GameState.Running)
			state = GameState.Paused;
		if (Settings.soundEnabled){
		world.windSound=false;
		world.soundCount=0;
		Assets.kameSnd.stop();}
		FishingLine fishingline = world.fishingline;
		fishingline.lineDeltaX = 0;
		fishingline.lineDeltaY = 0;
		world.tension.clear();
		if (world.gameOver) {

			Settings.addScore(world.score);
			Settings.save(game.getFileIO());
			world.gameOver = false;
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
