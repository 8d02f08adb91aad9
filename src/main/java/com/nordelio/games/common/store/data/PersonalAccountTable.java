/*
 * Holds the device's accounts in a list whose first entry is the player's. The constructor reads
 * back only the entry at index 0. write stores every entry in the list under its index.
 * getPersonalAccountList returns the live list, so changes made through it are what write stores.
 */
package com.nordelio.games.common.store.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The accounts kept on this device; the first one is the player's. Stored in SharedPreferences
 * as "golden_count_&lt;index&gt;".
 */
public class PersonalAccountTable {

	private static final String PREFS_NAME = "personal_account";

	private Context mContext;
	private ArrayList<PersonalAccount> mPersonalAccountList = new ArrayList<PersonalAccount>();

	public PersonalAccountTable(Context pContext) {
		mContext = pContext;
		PersonalAccount account = new PersonalAccount();
		// A missing key starts the player with 0 gold.
		account.setGolden_count(getPreferences().getInt("golden_count_0", 0));
		mPersonalAccountList.add(account);
	}

	private SharedPreferences getPreferences() {
		return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public ArrayList<PersonalAccount> getPersonalAccountList() {
		return mPersonalAccountList;
	}

	public void write() {
		SharedPreferences.Editor editor = getPreferences().edit();
		for (int i = 0; i < mPersonalAccountList.size(); i++)
			editor.putInt("golden_count_" + i, mPersonalAccountList.get(i).getGolden_count());
		// commit writes synchronously before returning.
		editor.commit();
	}
}
