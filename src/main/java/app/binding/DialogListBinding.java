/*
 * Wraps an inflated dialog_list layout and exposes its button, bottom LinearLayout and ListView as
 * public fields. bind looks up all three inside a given root and builds the binding only when
 * every lookup succeeds, so all fields are non-null. The inflate overloads create the layout from
 * resources and hand it to bind, and getRoot returns the top LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;


public final class DialogListBinding implements ViewBinding {
    /**
     * Same object that bind received. bind casts it to LinearLayout, so a layout whose top element
     * is another class fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnDialogPositive;

    @androidx.annotation.NonNull
    public final LinearLayout llDialogBottomArea;

    @androidx.annotation.NonNull
    public final ListView lvDialogItems;

    private DialogListBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull Button btnDialogPositive,
            @androidx.annotation.NonNull LinearLayout llDialogBottomArea, @androidx.annotation.NonNull ListView lvDialogItems) {
        this.rootView = rootView;
        this.btnDialogPositive = btnDialogPositive;
        this.llDialogBottomArea = llDialogBottomArea;
        this.lvDialogItems = lvDialogItems;
    }

    @androidx.annotation.NonNull
    public static DialogListBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is set before each lookup, so the single throw names the first view not found. For
        // example, a missing list leaves id at R.id.lv_dialog_items.
        int id = R.id.btn_dialog_positive;
        // findChildViewById searches the root's children and their subtrees, not the root itself,
        // and returns null when the root is not a ViewGroup.
        Button btnDialogPositive = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_positive);
        if (btnDialogPositive != null) {
            id = R.id.ll_dialog_bottom_area;
            LinearLayout llDialogBottomArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_dialog_bottom_area);
            if (llDialogBottomArea != null) {
                id = R.id.lv_dialog_items;
                ListView lvDialogItems = (ListView) ViewBindings.findChildViewById(rootView, R.id.lv_dialog_items);
                if (lvDialogItems != null) {
                    return new DialogListBinding((LinearLayout) rootView, btnDialogPositive, llDialogBottomArea, lvDialogItems);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static DialogListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, which bind needs. The
        // parent only supplies layout parameters here.
        View inflate = layoutInflater.inflate(R.layout.dialog_list, viewGroup, false);
        // Attaching is done by hand, and it needs a non-null viewGroup whenever attachToParent is
        // true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
