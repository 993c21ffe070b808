/*
 * Builds the menu panel from assets/menu_items.json. readAsset loads the text and loadMenuItems
 * parses each entry into a MenuPanelItem, setting its hidden flag, index and a highlight icon
 * colour from AppSettings. decorateMenuItem then replaces the title and icon by id and applies
 * night or day colours. Visible items are kept and sorted by index with MenuItemComparator.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.MenuPanelItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuItemLoader {

	/**
	 * Mutates the given item and returns the same instance. The title read from the JSON "name"
	 * field is always overwritten here.
	 */
	public static MenuPanelItem decorateMenuItem(Context context, MenuPanelItem item) {
		String menuName = "";
		// This starting icon survives only for id 17, which sets a title but no icon, so the
		// themes entry shows the security icon.
		int iconRes = R.drawable.tk_menubar_security_privacy;
		int menuId = item.getId();
		switch (menuId) {
		case 1:
			menuName = context.getString(R.string.menu_item_bookmarks);
			iconRes = R.drawable.tk_menubar_bookmark;
			break;

		case 2:
			menuName = context.getString(R.string.menu_item_history);
			iconRes = R.drawable.tk_menubar_history;
			break;

		case 3:
			menuName = context.getString(R.string.menu_item_refresh);
			iconRes = R.drawable.menu_refresh_icon;
			break;

		case 4:
			// The label and icon show the action the next tap will take, so the item must be
			// decorated again after fullscreen is toggled.
			if (!AppSettings.getInstance(context).isFullScreen()) {
				menuName = context.getString(R.string.menu_item_fullscreen);
				iconRes = R.drawable.menu_full_icon;
			} else {
				menuName = context.getString(R.string.menu_item_exitfullscreen);
				iconRes = R.drawable.menu_full_off_icon;
			}
			break;

		case 5:
			menuName = context.getString(R.string.menu_item_addons);
			iconRes = R.drawable.menu_addon_icon;
			break;

		case 6:
			menuName = context.getString(R.string.menu_item_video);
			iconRes = R.drawable.tk_menubar_video;
			break;

		case 7:
			menuName = context.getString(R.string.menu_item_download);
			iconRes = R.drawable.menu_download_icon;
			break;

		case 8:
			menuName = context.getString(R.string.menu_item_exit);
			iconRes = R.drawable.menu_exit_icon;
			break;

		case 9:
			menuName = context.getString(R.string.menu_item_setting);
			iconRes = R.drawable.menu_setting_icon;
			break;

		case 10:
			menuName = context.getString(R.string.menu_item_incognito_on);
			// The title is always the "on" string; only the icon follows the current incognito
			// state.
			iconRes = AppSettings.getInstance(context).isIncognito() ? R.drawable.tk_menubar_incognito_on : R.drawable.tk_menubar_incognito_off;
			break;

		case 12:
			menuName = context.getString(R.string.menu_item_night);
			iconRes = R.drawable.tk_menubar_night;
			break;

		case 13:
			menuName = context.getString(R.string.menu_item_clear_data);
			iconRes = R.drawable.menu_clear_icon;
			break;

		case 14:
			menuName = context.getString(R.string.menu_item_adblock);
			iconRes = R.drawable.menu_adblock_icon;
			break;

		case 15:
			menuName = context.getString(R.string.menu_item_notification);
			iconRes = R.drawable.tk_menubar_notification;
			break;

		case 16:
			menuName = context.getString(R.string.menu_item_support);
			iconRes = R.drawable.menu_uc_icon;
			break;

		case 17:
			menuName = context.getString(R.string.menu_item_themes);
			break;

		case 18:
			menuName = context.getString(R.string.menu_item_security);
			iconRes = R.drawable.tk_menubar_security_privacy;
			break;

		case 19:
			menuName = context.getString(R.string.menu_item_datausage);
			iconRes = R.drawable.menu_traffic_icon;
			break;

		case 20:
			menuName = context.getString(R.string.menu_item_brightness);
			iconRes = R.drawable.menu_brightness_icon;
			break;

		case 21:
			menuName = context.getString(R.string.menu_item_text_size);
			iconRes = R.drawable.menu_textsize_icon;
			break;

		case 22:
			menuName = context.getString(R.string.menu_item_feedback);
			iconRes = R.drawable.menu_update_icon;
			break;

		case 23:
			menuName = context.getString(R.string.menu_item_no_image);
			iconRes = R.drawable.menu_item_no_image;
			break;

		default:
			// Id 11 and any unknown id end up with an empty title and icon resource 0.
			iconRes = 0;
			break;
		}

		item.setTitle(menuName);
		item.setIconRes(iconRes);

		// The icon colour is replaced only while incognito, ad blocking and image blocking are all
		// off. That keeps the highlight that loadMenuItems set for ids 10 and 14. In night mode id
		// 12 is also skipped, so with only night mode on, the night item keeps its highlight and
		// the others get the day button colour.
		if (AppSettings.getInstance(context).isNightMode()) {
			item.setTextColor(UiUtils.getColor(context, R.color.text_menu_panel_color_night));
			if (!AppSettings.getInstance(context).isIncognito() && menuId != 12 && !AppSettings.getInstance(context).isAdsBlockEnabled() && !AppSettings.getInstance(context).isBlockLoadImage()) {
				item.setIconColor(UiUtils.getColor(context, R.color.button_back_activity_color_day));
			}
		} else {
			item.setTextColor(UiUtils.getColor(context, R.color.text_menu_panel_color_day));
			if (!AppSettings.getInstance(context).isIncognito() && !AppSettings.getInstance(context).isAdsBlockEnabled() && !AppSettings.getInstance(context).isBlockLoadImage()) {
				item.setIconColor(UiUtils.getColor(context, R.color.button_back_activity_color_day));
			}
		}

		return item;
	}

	/**
	 * The buffer is sized by available() and filled by a single read call. On any IOException the
	 * stack trace is printed and null is returned.
	 */
	public static String readAsset(Context context, String file) {
		String result = null;
		InputStream input;
		try {
			input = context.getAssets().open(file);
			int size = input.available();
			byte[] buffer = new byte[size];

			input.read(buffer);
			input.close();

			result = new String(buffer, "UTF-8");

		} catch (IOException iox) {
			iox.printStackTrace();
		}

		return result;
	}

	public static List<MenuPanelItem> loadMenuItems(Context context) {
		List<MenuPanelItem> items = new ArrayList<MenuPanelItem>();

		try {
			// A missing key or a value of the wrong type throws JSONException and ends the loop.
			// Items already added are still sorted and returned.
			JSONObject jsonRoot = new JSONObject(readAsset(context, "menu_items.json"));
			JSONArray menuItems = jsonRoot.getJSONArray("menuItems");

			for (int i = 0; i < menuItems.length(); i++) {
				JSONObject mItem = menuItems.getJSONObject(i);
				MenuPanelItem menuItem = new MenuPanelItem();

				int id = mItem.getInt("id");
				String name = mItem.getString("name");
				// the key is required, its value is not used
				mItem.getString("iconName");
				// Only the value 1 hides an item; any other number shows it.
				if (mItem.getInt("hidden") == 1) {
					menuItem.setHidden(true);
				} else {
					menuItem.setHidden(false);
				}

				menuItem.setIndex(mItem.getInt("index"));

				menuItem.setId(id);
				menuItem.setTitle(name);
				// Every item starts with the home icon colour. The switch below overrides it for
				// ids 10, 14 and 12 when their setting is on.
				menuItem.setIconColor(UiUtils.getColor(context, R.color.menu_icon_home));

				switch (id) {
				case 10: // Incognito
					if (AppSettings.getInstance(context).isIncognito()) {
						menuItem.setIconColor(UiUtils.getColor(context, R.color.menu_icon_incognito_on_home));
					}
					break;

				case 14: // Ads Block
					if (AppSettings.getInstance(context).isAdsBlockEnabled()) {
						menuItem.setIconColor(UiUtils.getColor(context, R.color.menu_icon_incognito_on_home));
					}
					break;

				case 12: // Night Mode ON
					if (AppSettings.getInstance(context).isNightMode()) {
						menuItem.setIconColor(UiUtils.getColor(context, R.color.menu_icon_incognito_on_home));
					}
					break;
				}

				menuItem = decorateMenuItem(context, menuItem);

				if (menuItem.isVisible()) {
					items.add(menuItem);
				}
			}

		} catch (JSONException jsex) {
			jsex.printStackTrace();
		}

		// Collections.sort is stable, so items with equal index keep their order from the file.
		if (items.size() > 0) {
			Collections.sort(items, new MenuItemComparator());
		}

		return items;
	}
}
