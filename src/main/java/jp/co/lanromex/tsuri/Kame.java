/*
 * Moves the kame across the screen. placeObj clears KameHit and picks a side, LEFT from x 480 or
 * RIGHT from x -96, and a y of 150–249. Each advance moves it 5 px and, while y is above 150,
 * shifts y by -3, 0 or +3. Past x 576 going right or below -96 going left, it stops, kaniState
 * resets and the music stops if sound is on. Turn frames work as in Fish.
 */
package jp.co.lanromex.tsuri;

import java.util.Random;

public class Kame {
	public static final int STOP = 0;
	public static final int LEFT = -1;
	public static final int RIGHT = +1;
	
	public int kameIncr = 5;
	public int x;
	public int y;
	public int direction;
	public int gpos;
	public int state=0;
	public boolean KameHit=false;
	public int kaniState=0;	

	public Kame() {
		placeObj();
	}

	public void placeObj() {
		KameHit=false;
		Random rand = new Random();
		if (rand.nextInt(2) == 0) {
			direction = LEFT;
			gpos=0;
			x = 480;
		} else {
			direction = RIGHT;
			gpos=4;
			x = -96;
		}
		y = 150 + rand.nextInt(100);
	}

	public void advance() {
		x += kameIncr * direction;
		if(y>150){	
		Random rand = new Random();			
		y += (rand.nextInt(3) -1)*3;}
		if(direction==RIGHT){
			if(x>480+96){ 
				if(Settings.soundEnabled){
		    	Assets.kameSnd.stop();}
		    	direction=STOP;kaniState=0;
			}
		}
		else if(direction==LEFT){
			if(x<-96){
				if(Settings.soundEnabled){
		    	Assets.kameSnd.stop();}
		    	direction=STOP;kaniState=0;}		
		}
	}
	public void KameTurn(){
		if (direction == LEFT) {
			gpos = 2;
		} else if (direction == RIGHT) {
			gpos = 6;
		}
		direction *= -1;
	}
	
	public void KameTurnEnd(){
		if (direction == LEFT) {
			gpos = 0;
		} else if (direction == RIGHT) {
			gpos = 4;
		}
	}
	
}
