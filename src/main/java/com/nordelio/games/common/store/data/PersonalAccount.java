/*
 * One account's gold count, held in memory; PersonalAccountTable loads it and writes it.
 */
package com.nordelio.games.common.store.data;

public class PersonalAccount {

	private int golden_count = 0;

	public int getGolden_count() {
		return golden_count;
	}

	public void setGolden_count(int pGoldenCount) {
		golden_count = pGoldenCount;
	}
}
