/*
 * Shortcuts that add a menu item by title string or resource id, optionally with an Intent started
 * when the item is chosen. Each item's id is the menu's size before adding, minus one, so the
 * first item gets -1.
 */
package com.hz.game.penguin;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

public class MenuUtil {

	public static MenuItem addMenu(Menu menu, Context context, int title, Intent intent) {
		return addMenu(menu, context.getString(title), intent);
	}

	public static MenuItem addMenu(Menu menu, CharSequence title, Intent intent) {
		MenuItem mi = menu.add(Menu.NONE, menu.size() - 1, Menu.NONE, title);
		return mi.setIntent(intent);
	}

	public static MenuItem addMenu(Menu menu, Context context, int title) {
		return addMenu(menu, context.getString(title));
	}

	public static MenuItem addMenu(Menu menu, CharSequence title) {
		MenuItem mi = menu.add(Menu.NONE, menu.size() - 1, Menu.NONE, title);
		return mi;
	}
}
