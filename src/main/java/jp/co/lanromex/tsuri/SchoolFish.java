/*
 * Holds the active fish in one list: advance moves each fish and drops at most one fish that has
 * left the screen per call, and addFish appends new fish but limits kind 6.
 */
package jp.co.lanromex.tsuri;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SchoolFish {

	public List<Fish> fishList;
	private int numKarei = 0;
	

	public SchoolFish() {
		fishList = new ArrayList<Fish>();
		addFish();
	}

	/**
	 * 魚達の位置更新
	 */  
	public void advance() {
		int len = fishList.size();
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				Fish fish = fishList.get(i);
				
				if (fish.lurks) {
					// 潜っている時
					fish.x += 0;
				} else {
					// A lurking fish keeps its x position but still jitters vertically below.
					fish.x += fish.fishIncr * fish.direction;
				}
				
				
				if ( fish.y > 135){
					Random rand = new Random();
					// nextInt(3) - 1 gives -1, 0 or 1, so a fish below y 135 moves -2, 0 or 2
					// pixels.
					int depth = (rand.nextInt(3) -1) * 2;
					fish.y += depth;
				}
				
			}
		}
		
		// Only the first entry is checked for leaving the screen, past x 544 or before x -64. When
		// it is stopped (direction 0), the second entry is checked instead.
		if (len > 0) {
			Fish fish = fishList.get(0);
			if (fish.direction > 0) {
				if (fish.x > 544)
					fishList.remove(0);
			} else if (fish.direction < 0) {
				if (fish.x < -64)
					fishList.remove(0);
			} else {
				if (len > 1) {
					fish = fishList.get(1);
					if (fish.direction > 0) {
						if (fish.x > 544)
							fishList.remove(1);
					} else if (fish.direction < 0) {
						if (fish.x < -64)
							fishList.remove(1);						}
				}
			}
		}
	}

	
	/**
	 * 魚達(Class Fishで定義)の情報をfishListに追加する
	 */  
	public void addFish() {
		Fish fish = new Fish();
		// Kinds below 6 are always added, and kinds above 6 never are.
		if (fish.kind < 6) {
			fishList.add(fish);
		
		// カレイは2回に1回、他にカレイがいない時だけ追加する
		} else if (fish.kind == 6) {
			boolean kareiCheck = false;
			// The first kind-6 request only raises the counter from 0 to 1 and is dropped. The
			// next one resets it and is added only if no kind 6 is already in the list.
			numKarei++;
			if (numKarei > 1) {
				int len = fishList.size();
				for (int i = 0; i < len; i++) {
					Fish checkFish = fishList.get(i);
					if (checkFish.kind == 6) {
						kareiCheck = true;
						break;
					}		
				}
				if (!kareiCheck)
					fishList.add(fish);
				numKarei = 0;
			} else {
				return;
			}
		}
	}
}
