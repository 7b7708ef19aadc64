/*
 * Runs the fishing simulation in fixed 0.1-second ticks. Each tick moves the fish, the line and,
 * once created, the kame object, sometimes adds or turns fish, then steps a hook state machine
 * kept in hit. In state 0, hitCheck and kaniCheck look for a hook or a cut. State 1 waits for the
 * player to move the line, and state 2 reels in while a tension list grows. States 3 and 4 pause
 * before the line returns to 160,139. The helpers share the counters below, and the hooked fish is
 * always the one whose direction is Fish.STOP.
 */
package jp.co.lanromex.tsuri;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
	static final float TICK_INITIAL = 0.1f;
	/**
	 * This is static, so every World shares the step length.
	 */
	static float tick = TICK_INITIAL;

	public SchoolFish schoolFish;
	public FishingLine fishingline;
	/**
	 * Holds one entry per 10 pixels the line is pulled up while a fish is hooked; only its size
	 * matters, and more than 20 entries cuts the line.
	 */
	public List<Integer> tension = new ArrayList<Integer>();
	public boolean gameOver = false;
	public int score = 0;
	/**
	 * Spare hooks: state 4 decrements this after each cut, and a cut with none left ends the game,
	 * so starting from 3 the fourth cut is the last.
	 */
	public int needleNum = 3;
	public int fishKind = 0;
	public int hitlineX;
	public int hitlineY;
	float tickTime = 0;
	
	int updateCount = 0;
	/**
	 * Counts ticks spent in the current hit state. States 1 and 2 reset it whenever the line
	 * moves, so there it measures idle time.
	 */
	int delayCount =0;
	int kareiCount =0;
	int kasagoCount =0;
	int kasagoState =0;
	boolean kameActive = false;
	public Kame kame;
	int hit = 0;
	/**
	 * Holds the hooked fish's direction before it was stopped, restored when the fish escapes or
	 * the line is cut.
	 */
	int oldDirection = 0;
	int soundCount = 0;
	boolean windSound = false;

	public World() {
		schoolFish = new SchoolFish();
		fishingline = new FishingLine();
		Assets.kameSnd.setLooping(true);
		Assets.kameSnd.setVolume(0.3f);

		// The SchoolFish constructor already asked for one fish; this asks for a second, though
		// addFish may drop a kind-6 request.
		this.schoolFish.addFish();
	}
	
	
	//魚がかかった後に一定時間経過すると逃げる
	public void fishescape() {
		int len = schoolFish.fishList.size();
		for (int i = 0; i < len; i++) {
		  Fish fish = schoolFish.fishList.get(i);
		  if (fish.direction == Fish.STOP) {
			  	if (Settings.soundEnabled)
			  		Assets.puku.play(1);
				schoolFish.fishList.get(i).direction = oldDirection;
				// The fish steps back by half of myData[0] as it resumes moving, and hit returns
				// to 0 so hitCheck runs on the next tick.
				schoolFish.fishList.get(i).x -= (schoolFish.fishList.get(i).myData[0] / 2);
				oldDirection = 0;
				hit = 0;
				delayCount = 0;
				tension.clear();
				break;
		  }		
		}
	
	}
	
	
	//釣糸が切れた時の処理
	public void lineCut() {
		// fishHit records whether a hooked fish was released; if none was, only kanicut plays.
		boolean fishHit = false;
		int len = schoolFish.fishList.size();
		for (int i = 0; i < len; i++) {
		  Fish fish = schoolFish.fishList.get(i);
		  if (fish.direction == Fish.STOP) {
			  	playWindSnd(0);
			  	if (Settings.soundEnabled){
			  		Assets.cut.play(1);
			  		Assets.puku.play(1);
			  	}
			  	fishHit = true;
				// Unlike fishescape, this leaves hit alone; every caller sets hit to 4 right
				// after.
				schoolFish.fishList.get(i).direction = oldDirection;
				delayCount = 0;
				tension.clear();
				fishingline.lineY = 0; //縦軸の座標をゼロにする
				break;
		  }
		}
		if (!fishHit)
		if (Settings.soundEnabled)
			Assets.kanicut.play(1);
	}

	
	//fishing line was surged to upper
	public void followsLine() {
		//反動計算: 引き上げた量を10で割る
		int def = (hitlineY - fishingline.lineY) / 10;
    	
    	
	    	// Only an upward pull since the last call adds tension: hitlineY 300 and lineY 255
	    	// give def 45 / 10 = 4 entries. A pull under 10 pixels adds none because of integer
	    	// division.
	    	if (fishingline.lineY < hitlineY) {
	    		playWindSnd(1);
	    		for (int i = 0; i < def; i++) {
	    			tension.add(1);
	    		}
	    		if (tension.size() > 20) {
	    			//引きすぎると糸が切れる
	    			lineCut();
	    			hit = 4;
	    		}
	    	} else {
	    		// Holding the line still or lowering it removes one tension entry per call.
	    		playWindSnd(0);
	    			int len = tension.size();
	    			if (len > 0)
	    				tension.remove(0);
	    	}
    	// The current position becomes the reference, so each call measures only the movement
    	// since the previous call.
    	hitlineX = fishingline.lineX;
    	hitlineY = fishingline.lineY;
	}

	
	//playsound wind noize
	public void  playWindSnd(int arg) {
		// With arg 1, wind plays on the first call and then on every seventh consecutive call,
		// since soundCount cycles from 0 to 6. Any other arg resets the cycle, so the next pull
		// sounds at once.
		if (arg == 1) {
			if (soundCount == 0) {
				if (Settings.soundEnabled)
				Assets.wind.play(1);
			}
			soundCount++;
			if (soundCount > 6)
			soundCount = 0;

		} else {
			soundCount = 0;
		}
		
	}
	
	//カメ・カニと釣針の当たり判定
	public void kaniCheck() {
		
		// There is nothing to test until hitCheck has created the kame object.
		if (kameActive) {
			int lineX = fishingline.lineX;
			int lineY = fishingline.lineY;

			// State 0 tests one front point, x+96 when facing right or x when facing left, at
			// y+15, against a 14-pixel box around the hook tip at lineY+22.
			if (kame.state == 0) {	
				if (kame.direction == Kame.RIGHT) {
					if ((kame.x + 96 > lineX - 7) && (kame.x + 96 < lineX + 7)) {
						if ((kame.y + 15 > lineY - 7 + 22) && (kame.y + 15 < lineY + 7 + 22)) {
							kame.KameHit = true;
							lineCut();
							hit = 4;
						}
					}
				} else if (kame.direction == Kame.LEFT) {
		    		if ((kame.x > lineX - 7) && (kame.x < lineX + 7)) {
		    			if ((kame.y + 15 > lineY - 7 + 22) && (kame.y + 15 < lineY + 7 + 22)) {
		    				kame.KameHit = true;
		    				lineCut();
		    				hit = 4;
		    			}
		    		}
	    		} 
		
		
			} else {
	    	// カニ
				if (kame.direction == Kame.RIGHT) {
					// In the other state, the line is cut when it passes through a horizontal band
					// (x+16 to x+72 facing right, x+24 to x+80 facing left) below y+12. State 4
					// clears kaniState again.
					if ((kame.x + 72 > fishingline.lineX) && (kame.x + 16 < fishingline.lineX)) {
				       if (fishingline.lineY > (kame.y + 12)) {
				    	   if (Settings.soundEnabled)
				    		   Assets.kanicut.play(1);
				    	   kame.kaniState = 1;
				    	   lineCut();
				    	   hit = 4;
				       }
					}
				} else if (kame.direction == Kame.LEFT) {
		    		if ((kame.x + 24 < fishingline.lineX) && (kame.x + 80 > fishingline.lineX)) {
		    			if (fishingline.lineY > (kame.y + 12)) {
		    				if (Settings.soundEnabled)
		    					Assets.kanicut.play(1);
		    				kame.kaniState = 1;
		    				lineCut();
		    				hit = 4;
		    			}
		    		}
	    		}
			}
		}
	}

	
	
	//当たり判定を行う
	public void hitCheck() {
    	
    	int len = schoolFish.fishList.size();
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				// xAdj puts the test point myData[0] pixels ahead for a right-moving fish and at x
				// for a left-moving one; yAdj is half of myData[1].
				int xAdj = 0;
				if (schoolFish.fishList.get(i).direction > 0) {
					xAdj = schoolFish.fishList.get(i).myData[0];
				} else if (schoolFish.fishList.get(i).direction < 0) {
					xAdj = 0;
				}
				int yAdj = schoolFish.fishList.get(i).myData[1] / 2;
				
				int x = schoolFish.fishList.get(i).x;
				int y = schoolFish.fishList.get(i).y;
				int lineX = fishingline.lineX;
				int lineY = fishingline.lineY;
	    		// The hook tip sits 22 pixels below lineY, and a hook needs the test point
	    		// strictly within 7 pixels of it on both axes.
	    		int hitArea = 7;
	    		// カレイが潜っている時
	    		if (schoolFish.fishList.get(i).lurks) {
	    			// A lurking fish uses a far wider 100 by 50 margin and is only revealed, not
	    			// hooked; clearing kareiCount stops update from removing it.
	    			if ((x + 100 > lineX - hitArea) && (x - 100  < lineX + hitArea)) {
	    				if ((y + yAdj > lineY - 50  + 22) && (y + yAdj < lineY + 50 + 22)) {
	    					kareiCount = 0;
	    					schoolFish.fishList.get(i).lurks = false;
			    			if (Settings.soundEnabled)
			    				Assets.karei.play(1);
	    				}
	    			}
	    		} else {
			    	if ((x + xAdj > lineX - hitArea) && (x + xAdj < lineX + hitArea)) {
			    		if ((y + yAdj > lineY - hitArea + 22) && (y + yAdj < lineY + hitArea + 22)){
			    			if (hit == 0) {
			    				if (schoolFish.fishList.get(i).direction != Fish.STOP) {
			    					if (Settings.soundEnabled)
			    						Assets.hit.play(1);
			    					hit = 1;
			    					hitlineX = lineX;//hitlineX初期化
			    					hitlineY = lineY;//hitlineY初期化
			    					// oldDirection is saved before the fish becomes STOP, which is
			    					// how the other methods later find the hooked fish.
			    					oldDirection = schoolFish.fishList.get(i).direction;
			    					schoolFish.fishList.get(i).direction = Fish.STOP;
			    					delayCount = 0;
			    					
			    					if (schoolFish.fishList.get(i).kind == 6) 
			    						kareiCount = 0;
			    						
			    					//スコアに応じてカメ・カニを出す
			    	    	    	if ((score > 500) && (score <= 1000)) {
			    	    	    		// At 501 to 1000 points, hooking a kind above 3 creates
			    	    	    		// the kame object or calls placeObj on a stopped one.
			    	    	    		// Above 1000, a kind above 1 only relaunches an existing
			    	    	    		// stopped object, switching it from state 0 to 1 and
			    	    	    		// starting the looping kame sound.
			    	    	    		if (schoolFish.fishList.get(i).kind > 3) {
			    	    	    			if (!kameActive) {
			    	    	    				kame = new Kame();
			    	    	    				kameActive = true;
					    	    	    	} else {
					    	    	    		if (kame.direction == Kame.STOP)
					    	    	    			kame.placeObj();
					    	    	    	}
			    	    	    		}
			    	    	    	} else if ((score > 1000) && (schoolFish.fishList.get(i).kind > 1)) {
			    	    	    		if (kameActive && kame.direction == Kame.STOP) {
			    	    	    			if (kame.state == 0)
			    	    	    				kame.state = 1;
			    	    	    			kame.placeObj();
			    	    	    			if (Settings.soundEnabled)
			    	    	    				Assets.kameSnd.play();
				    	    	    	}
			    	    	    		
			    	    	    	}
			    	    	    	
			    					// Only the first fish hooked in a tick counts.
			    					return;
			    				}
			    			}
			    		}
			    	} 
	    		}
			}
		}
	}


	public void update(float deltaTime) {
		if (gameOver) {
			return;
		}
		tickTime += deltaTime;
		// With deltaTime 0.25 and tickTime 0, two ticks run (0.25 and then 0.15 are both above
		// 0.1), and 0.05 carries over to the next call.
		while (tickTime > tick) {
			tickTime -= tick;
			
			schoolFish.advance();
			fishingline.advance();
			
			if (kameActive) {
				kame.advance();
			}
			
			updateCount++;
			if (updateCount >= 10) {
				updateCount = 0;
				Random rand = new Random(); 
				// Only values 129 to 255 pass, so a fish is added on 127 of 256 cycles; only then
				// is one fish of a random kind from 1 to 5 turned.
				if (rand.nextInt(256) > 128) {
				schoolFish.addFish();
				
				int turnkind = rand.nextInt(5) + 1;
				int len = schoolFish.fishList.size();
				if (len > 0) {
					// Setting kareiCount to 1 restarts the removal countdown whenever the newest
					// entry is kind 6.
					if (schoolFish.fishList.get(len - 1).kind == 6) 
						kareiCount = 1;
					
					if (kameActive) {
						if ((kame.direction == Kame.RIGHT) && (kame.x > 300) && (kame.x < 400))
							if (rand.nextInt(3) == 0)
								kame.KameTurn();
						if ((kame.direction == Kame.LEFT) && (kame.x < 180) && (kame.x > 80))
							if (rand.nextInt(3) == 0)
							kame.KameTurn();
					}
					
					for (int i = 0; i < len; i++) {
						if (schoolFish.fishList.get(i).kind == turnkind) {
							// Kind 3 hovers on every third selection instead of turning, and
							// kasagoCount clears the hover later.
							if (schoolFish.fishList.get(i).kind == 3) {
								kasagoState++;
								if (kasagoState >= 3) {
									schoolFish.fishList.get(i).hover = true;
									kasagoCount = 1;
									kasagoState =0;
								} else {
									schoolFish.fishList.get(i).FishTurn();
								}

							} else
								schoolFish.fishList.get(i).FishTurn();
							break;
						}
						
					}
				}
				}
				
				// The count rises once per 10-tick cycle, including the cycle that set it to 1. An
				// unhooked kind-6 fish is therefore removed when the count passes 10, nine cycles
				// (about 90 ticks) later.
				if (kareiCount > 0) {
					kareiCount += 1;
					if (kareiCount > 10) {
						
						int len = schoolFish.fishList.size();
						if (len > 0) {
							for (int i = 0; i < len; i++) {
								if (schoolFish.fishList.get(i).kind == 6 && schoolFish.fishList.get(i).direction != Fish.STOP) {
									schoolFish.fishList.remove(i);
									kareiCount = 0;
									break;
								}
							}
						}
					}
				}
				
				// In the same way, hover clears when kasagoCount passes 3, two cycles after it was
				// set.
				if (kasagoCount > 0) {
					kasagoCount += 1;
					if (kasagoCount > 3) {
						
						int len = schoolFish.fishList.size();
						
						for (int i = 0; i < len; i++) {
							if (schoolFish.fishList.get(i).hover) 
								schoolFish.fishList.get(i).hover = false;
						}
						kasagoCount = 0;
					}
				}
			}
			
			
			if (hit == 0)  {

				hitCheck();
			
			    kaniCheck();

			} else if (hit == 1) {
			    // In state 1 the fish escapes after 5 idle ticks unless the line moves more than 7
			    // pixels from the hook point; continue skips the rest of the tick.
			    delayCount++;

			    
			    if (delayCount >= 5) {
			    	fishescape();
			    	continue;
			    }

			    if ((fishingline.lineX > hitlineX + 7) || (fishingline.lineX < hitlineX - 7)) {
			    	hit = 2;
		    		followsLine();

			    	delayCount = 0;
		    		continue;
			    }
			    
		    	
	    		// A vertical move alone also starts reeling, and the hook point serves as the
	    		// reference for the first tension step.
	    		if ((fishingline.lineY > hitlineY + 7) || (fishingline.lineY < hitlineY - 7)) {
			    		hit = 2;
			    		followsLine();
			    		delayCount = 0;
			    }

			} else if (hit == 2) {
			    // State 2 allows 10 idle ticks. Inside the 7-pixel box the line counts as still
			    // and tension decays; otherwise followsLine adds tension and kaniCheck can cut the
			    // line mid-reel.
			    delayCount++;

			    
			    if (delayCount >= 10) {
			    	fishescape();
			    	continue;
			    }

			    if ((fishingline.lineX <= hitlineX + 7) && (fishingline.lineX >= hitlineX - 7)
			    		&& (fishingline.lineY <= hitlineY + 7) && (fishingline.lineY >= hitlineY - 7)) {
		    			playWindSnd(0);
		    			int len = tension.size();
				    	if (len > 0)
				    		tension.remove(0);
		    			
			    } else {
			    		followsLine();
			    		kaniCheck();
			    		delayCount = 0;
			    }
		    	
	    		// Reaching y 116 or above lands the fish: its score is added and capped at 9999,
	    		// and fishKind keeps its kind. If lineCut just set lineY to 0, no fish is stopped
	    		// any more, so nothing is scored.
	    		if (fishingline.lineY <= 116) {
	   
	    			int len = schoolFish.fishList.size();
	    			for (int i = 0; i < len; i++) {
						  Fish fish = schoolFish.fishList.get(i);
						  if (fish.direction == Fish.STOP) {
							    playWindSnd(0);
							    if (Settings.soundEnabled)
							    	Assets.lodup.play(1);
							   	this.score += schoolFish.fishList.get(i).myscore;
							   	if (this.score > 9999)
							   		this.score = 9999;
							   	fishKind = schoolFish.fishList.get(i).kind;
								schoolFish.fishList.remove(i);
								delayCount = 0;
								hit = 3;
								tension.clear();
								break;
						  }
					}
	    		}

			} else if (hit == 3) {
			    // State 3 waits 10 ticks after a catch, then returns the line to 160,139 so
			    // hooking can start again.
			    delayCount++;
			    if (delayCount >= 10) {
					if (Settings.soundEnabled)
						Assets.swordswn.play(1);
			    	fishingline.lineX = 160;
			    	fishingline.lineY = 139;
			    	hit = 0;
			    	delayCount = 0;
			    }
			    
			}  else if (hit == 4) {
			    // State 4 waits 20 ticks after a cut. If needleNum is already 0, it sets hit to 5,
			    // which no branch handles, and gameOver stops update.
			    delayCount++;
			    if (delayCount >= 20) {
			        delayCount = 0;
			    	if (needleNum == 0) {
			    		hit = 5;//game over
			    		if (Settings.soundEnabled)
			    			Assets.kameSnd.stop();
			    		gameOver = true; 
			    	} else{
			    		if (Settings.soundEnabled)
			    			Assets.swordswn.play(1);
				    	
				    	// Clears the flags set when the kame object cut the line.
				    	if (kameActive) {
				    		kame.KameHit = false;
				    		if (kame.kaniState == 1) {
			    				kame.kaniState = 0;
			    			}
				    	}
			    		
				    	fishingline.lineX = 160;
				    	fishingline.lineY = 139;
				    	needleNum--;
				    	hit = 0;
			    	}
			    }
			}

		}
	}
}
