/*
 * Creates one fish with a random kind 1–6 and start side: LEFT starts from x 480, RIGHT from x
 * -64. Speed, score and sprite frame size come from tables at index kind-1. Kind 6 instead starts
 * at x 150–329 with lurks set. gpos picks the sprite column: 0 faces left and 4 faces right.
 * FishTurn shows turn frame 2 or 6 and flips direction, and FishTurnEnd restores the plain frame
 * for the new direction.
 */
package jp.co.lanromex.tsuri;

import java.util.Random;

public class Fish {
	public static final int STOP = 0;
	public static final int LEFT = -1;
	public static final int RIGHT = +1;

	public int x;
	public int y;
	public int direction;
	public int gpos;
	public int fishIncr;
	public boolean lurks = false;
	public boolean hover = false;
	public int kind;
	// 魚データ [0]  自分一コマ幅	[1]　自分画面上の高さ
	public int[][] fishDataList =new int[][] {
			{51,28},
			{56,34},
			{64,40},
			{58,41},
			{46,30},
			{64,32}
            };
	// 魚移動量 [i] 種類 i+1 の魚の移動量
	public int[] fishIncrList =new int[] {6,5,3,3,4,6};

	public int[] myData = null;
	//得点
	public int[] scorelist = new int[] { 5, 10, 20, 30, 50, 100 };
	public int myscore;

	public Fish() {
		//魚タイプ、乱数で生成
		Random rand = new Random();
		kind = rand.nextInt(6) + 1;
		//スタート方向、乱数で生成
		if (rand.nextInt(2) == 0) {
			direction = LEFT;
			gpos = 0;
			x = 480;
		} else {
			direction = RIGHT;
			gpos = 4;
			x = -64;
		}
		if (kind == 6) {
			lurks = true;
			x = rand.nextInt(180) + 150;
		}
		fishIncr = fishIncrList[kind - 1];
		myscore = scorelist[kind - 1];
		//配置
		y = kind * 100 + 70;
		myData = fishDataList[kind - 1];
	}
	public void FishTurn(){
		if (direction == LEFT) {
			gpos = 2;
		} else if (direction == RIGHT) {
			gpos = 6;
		}
		direction *= -1;
	}

	public void FishTurnEnd(){
		if (direction == LEFT) {
			gpos = 0;
		} else if (direction == RIGHT) {
			gpos = 4;
		}
	}

}
