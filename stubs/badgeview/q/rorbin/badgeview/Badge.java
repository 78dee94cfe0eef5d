// Stand-in for BadgeView's q.rorbin.badgeview.Badge: a number badge bound to a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** Shows number on the badge; 0 or less shows none. */
    Badge setBadgeNumber(int number);

    void hide(boolean animate);

    Badge bindTarget(View target);
}
