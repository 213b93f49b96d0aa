/*
 * Combines MenuItemBase with Android's SubMenu and adds no members of its own.
 */
package unnamed;

import android.view.SubMenu;

public interface MenuSubMenu extends MenuItemBase, SubMenu {
}
