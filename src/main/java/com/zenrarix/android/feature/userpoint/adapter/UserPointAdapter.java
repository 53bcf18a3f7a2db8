/*
 * Turns a list of UserPointDetail records into an expandable list. Each record becomes one group
 * header, with a date, a title, a status badge and a signed point figure, and at most one child
 * panel holding the record's breakdown. Group and child views read the same items list by group
 * position, so setItems replaces the list and redraws both. The child view picks a layout from the
 * record's type: either an order list built from the extras entry "order_list", or review, photo
 * and menu point rows driven by the extras maps and the status. The one click listener given at
 * construction is attached to the action views, and the tags set on the buttons identify the
 * record.
 */
package com.zenrarix.android.feature.userpoint.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.userpoint.data.UserPointDetail;
import com.zenrarix.android.feature.userpoint.data.UserPointInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class UserPointAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate layouts and read resources and strings, including inside imageGetter.
     */
    Context context;
    /**
     * Backing list, which may be null or empty, both giving zero groups. setItems and the
     * constructor keep the caller's reference rather than a copy.
     */
    ArrayList<UserPointDetail> items;
    /**
     * Shared listener, set on the hidden-review explanation row, on the modify and delete buttons
     * of each child panel.
     */
    View.OnClickListener clickListener;

    /**
     * Replaces the reference and calls notifyDataSetChanged so the list asks again for counts and
     * views. Passing null yields zero groups.
     */
    public void setItems(ArrayList<UserPointDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public UserPointAdapter(
        Context context,
        ArrayList<UserPointDetail> items,
        View.OnClickListener clickListener
    ) {
        super();
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Group and child ids are plain positions, not tied to a record, so they do not follow a
     * record across setItems.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child panels are not selectable. Interaction inside them goes through the buttons' click
     * listener instead.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Every child position of a group returns the same extras map, which fits the at most one
     * child that getChildrenCount reports.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (items != null && items.size() > 0) {
            return items.get(groupPosition).getExtras();
        } else {
            return null;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds the single child panel for a group. The recycled view may have shown a different
     * record, so the code explicitly sets visibility and text on the views whose state depends on
     * the record.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_user_point_contents, parent, false);
        }

        // Per-record values read once. status drives the deny reason and the point rules below,
        // hidden selects the greyed-out mode, and modifiable decides whether the modify button
        // shows.
        final String status = items.get(groupPosition).getStatus();
        final boolean hidden = items.get(groupPosition).isHidden();
        final boolean modifiable = items.get(groupPosition).isModifiable();
        final boolean checked = items.get(groupPosition).isChecked();

        // extras is loosely typed, and its entries are cast below to concrete collection classes.
        // An entry stored as a different class throws ClassCastException at that cast.
        HashMap<String, Object> extras = items.get(groupPosition).getExtras();

        LinearLayout orderListLayout = view.findViewById(R.id.order_list_layout);

        ConstraintLayout reviewLayout = view.findViewById(R.id.review_layout);
        ConstraintLayout orderReviewLayout = view.findViewById(R.id.order_review_layout);
        ConstraintLayout photoOrdeLayout = view.findViewById(R.id.photo_order_layout);

        TextView titleText = view.findViewById(R.id.title_text);
        TextView context1Text = view.findViewById(R.id.content_1_text);
        TextView context2Text = view.findViewById(R.id.content_2_text);
        TextView context3Text = view.findViewById(R.id.content_3_text);

        TextView point_1_layout = view.findViewById(R.id.point_1_layout);
        TextView point_1_value_text = view.findViewById(R.id.point_1_value_text);
        TextView point_1_title_text = view.findViewById(R.id.point_1_title_text);

        TextView point_2_layout = view.findViewById(R.id.point_2_layout);
        TextView point_2_value_text = view.findViewById(R.id.point_2_value_text);
        TextView point_2_title_text = view.findViewById(R.id.point_2_title_text);

        TextView point_3_layout = view.findViewById(R.id.point_3_layout);
        TextView point_3_value_text = view.findViewById(R.id.point_3_value_text);
        TextView point_3_title_text = view.findViewById(R.id.point_3_title_text);

        LinearLayout deny_des_layout = view.findViewById(R.id.deny_des_layout);
        TextView deny_des_title_text = view.findViewById(R.id.deny_des_title_text);
        TextView deny_des_value_text = view.findViewById(R.id.deny_des_value_text);

        LinearLayout action_layout = view.findViewById(R.id.action_layout);

        TextView action_des_text = view.findViewById(R.id.action_des_text);
        // Html.fromHtml renders the <u> tag as underlined text. The text is set again on every
        // bind.
        action_des_text.setText(Html.fromHtml("<u>식당의 평가가 숨김처리 되는 이유는 무엇인가요?</u>"));
        // The same listener instance serves this row and both buttons below.
        action_layout.setOnClickListener(this.clickListener);

        Button action_modify_button = view.findViewById(R.id.action_modify_button);
        Button action_delete_button = view.findViewById(R.id.action_delete_button);

        action_modify_button.setOnClickListener(this.clickListener);
        action_delete_button.setOnClickListener(this.clickListener);

        // All three point rows start hidden on each bind. The later branches show only rows with a
        // nonzero point, and in the "boxOrder" path they stay hidden.
        point_1_layout.setVisibility(View.GONE);
        point_2_layout.setVisibility(View.GONE);
        point_3_layout.setVisibility(View.GONE);

        // The "boxOrder" branch returns early. The hidden mode, status reason, per-kind point rows
        // and the modify/delete tags further down therefore apply only to other types.
        if (items.get(groupPosition).getType().equals("boxOrder")) {
            ArrayList<UserPointInfo> arrayList = (ArrayList<UserPointInfo>) extras.get("order_list");
            reviewLayout.setVisibility(View.GONE);
            orderReviewLayout.setVisibility(View.GONE);
            orderListLayout.setVisibility(View.VISIBLE);

            titleText.setText("구매가격의 1% 적립");
            point_1_value_text.setTextColor(Color.parseColor("#2483ff"));
            // The order block's first value is the group's getPoint() figure plus "P", the same
            // figure the group header shows.
            point_1_value_text.setText(items.get(groupPosition).getPoint() + "P");

            // Clears the rows added on an earlier bind of this recycled view before adding one row
            // per order. Without it, rows would pile up each time the panel is rebound.
            orderListLayout.removeAllViews();
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    UserPointInfo userPointInfo = arrayList.get(i);

                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflated with no parent, so the XML root's layout params are not applied.
                    // The last row gets the LinearLayout's default params from addView, and the
                    // others get the explicit params below.
                    View resultView = inflater.inflate(R.layout.item_user_point_order_list, null, false);

                    TextView title_text = resultView.findViewById(R.id.order_title_text);
                    TextView completed_text = resultView.findViewById(R.id.completed_text);
                    Button button = resultView.findViewById(R.id.button);

                    button.setVisibility(View.GONE);

                    // Every row except the last gets a 15dp bottom margin, so rows are spaced with
                    // no gap after the final one. With three orders, rows 0 and 1 get the margin
                    // and row 2 does not.
                    if ((arrayList.size() - 1) != i) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.bottomMargin = CommonUtils.dpToPx(context, 15);
                        resultView.setLayoutParams(params);
                    }

                    title_text.setText(userPointInfo.getName());

                    // The review flag is lower-cased before comparing, so "Y" and "y" both count
                    // as reviewed. Any other value, including an empty one, counts as not
                    // reviewed.
                    if (
                        userPointInfo
                            .getReview()
                            .toLowerCase()
                            .equals("y")
                    ) {
                        completed_text.setVisibility(View.VISIBLE);
                    } else {
                        // Point and user ids are stored as keyed tags on the row button, which
                        // stays GONE as set above.
                        button.setTag(R.id.point_id,userPointInfo.getPointId());
                        button.setTag(R.id.user_id,userPointInfo.getUserId());
                        completed_text.setVisibility(View.GONE);
                    }

                    orderListLayout.addView(resultView);
                }
            }

            return view;
        } else {
            // Non-order types show the review layout. "boxReview" then also hides the order-review
            // sub-block and fills only the title and first content line.
            reviewLayout.setVisibility(View.VISIBLE);
            orderReviewLayout.setVisibility(View.VISIBLE);
            orderListLayout.setVisibility(View.GONE);

            if (items.get(groupPosition).getType().equals("boxReview")) {
                orderReviewLayout.setVisibility(View.GONE);
                titleText.setText(context.getString(R.string.review_creation));
                context1Text.setText(context.getString(R.string.review_creation_description));
            } else {
                titleText.setText(context.getString(R.string.order_review));
                context1Text.setText(context.getString(R.string.order_review_description));
                context2Text.setText(context.getString(R.string.order_review_description_extra));
            }
        }

        // A missing key gives a null map, and each point row treats null as "show nothing". The
        // "menu" entry drives the third row.
        final HashMap<String, String> extrasReview = (HashMap<String, String>) extras.get("review");
        final HashMap<String, String> extrasPhoto = (HashMap<String, String>) extras.get("photo");
        final HashMap<String, String> extrasAir = (HashMap<String, String>) extras.get("menu");

        // A hidden record shows the explanation row and forces all three point rows to a grey "-"
        // and hidden, whatever the extras hold.
        if (hidden) {
            action_layout.setVisibility(View.VISIBLE);

            point_1_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
            point_1_value_text.setText("-");
            point_1_layout.setVisibility(View.GONE);

            point_2_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
            point_2_value_text.setText("-");
            point_2_layout.setVisibility(View.GONE);

            point_3_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
            point_3_value_text.setText("-");
            point_3_layout.setVisibility(View.GONE);
        } else {
            action_layout.setVisibility(View.GONE);

            // Only "부분적립" and "적립거절" show a reason block. Its title depends on which of the two
            // applies, and its text is the record's getFeedBack() value.
            if (status.equals("부분적립") || status.equals("적립거절")) {
                deny_des_layout.setVisibility(View.VISIBLE);
                if (status.equals("부분적립")) {
                    deny_des_title_text.setText("부분승인사유");
                } else if (status.equals("적립거절")) {
                    deny_des_title_text.setText("적립반려사유");
                }
                deny_des_value_text.setText(items.get(groupPosition).getFeedBack());
            } else {
                deny_des_layout.setVisibility(View.GONE);
            }

            // The first row follows a rule on its map's "point" string. Any value other than "0"
            // or "" shows as blue "<value>P" with the row visible; otherwise the row shows a grey
            // "-" and is hidden. "150" gives "150P", and "0" gives "-". For "0" or "", the "적립거절"
            // check leads to the same result as the inner else.
            if (extrasReview == null) {
                point_1_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                point_1_value_text.setText("-");
                point_1_layout.setVisibility(View.GONE);
            } else {
                if (status.equals("적립거절") && (extrasReview.get("point").equals("0") || extrasReview.get("point").equals(""))) {
                    point_1_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                    point_1_value_text.setText("-");
                    point_1_layout.setVisibility(View.GONE);
                } else {
                    if (!extrasReview.get("point").equals("0") && !extrasReview.get("point").equals("")) {
                        point_1_value_text.setTextColor(context.getResources().getColor(R.color.deep_sky_blue));
                        point_1_value_text.setText(extrasReview.get("point") + "P");
                        point_1_layout.setVisibility(View.VISIBLE);
                    } else {
                        point_1_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                        point_1_value_text.setText("-");
                        point_1_layout.setVisibility(View.GONE);
                    }
                }
            }

            // The photo row follows the same "point" rule as the review row, using the "photo"
            // map.
            if (extrasPhoto == null) {
                point_2_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                point_2_value_text.setText("-");
                point_2_layout.setVisibility(View.GONE);
            } else {
                if (status.equals("적립거절") && (extrasPhoto.get("point").equals("0") || extrasPhoto.get("point").equals(""))) {
                    point_2_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                    point_2_value_text.setText("-");
                    point_2_layout.setVisibility(View.GONE);
                } else {
                    if (!extrasPhoto.get("point").equals("0") && !extrasPhoto.get("point").equals("")) {
                        point_2_value_text.setTextColor(context.getResources().getColor(R.color.deep_sky_blue));
                        point_2_value_text.setText(extrasPhoto.get("point") + "P");
                        point_2_layout.setVisibility(View.VISIBLE);
                    } else {
                        point_2_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                        point_2_value_text.setText("-");
                        point_2_layout.setVisibility(View.GONE);
                    }
                }
            }

            // The third row follows the same "point" rule, using the map stored under "menu".
            if (extrasAir == null) {
                point_3_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                point_3_value_text.setText("-");
                point_3_layout.setVisibility(View.GONE);
            } else {
                if (status.equals("적립거절") && (extrasAir.get("point").equals("0") || extrasAir.get("point").equals(""))) {
                    point_3_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                    point_3_value_text.setText("-");
                    point_3_layout.setVisibility(View.GONE);
                } else {
                    if (!extrasAir.get("point").equals("0") && !extrasAir.get("point").equals("")) {
                        point_3_value_text.setTextColor(context.getResources().getColor(R.color.deep_sky_blue));
                        point_3_value_text.setText(extrasAir.get("point") + "P");
                        point_3_layout.setVisibility(View.VISIBLE);
                    } else {
                        point_3_value_text.setTextColor(context.getResources().getColor(R.color.gray_3));
                        point_3_value_text.setText("-");
                        point_3_layout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The modify button appears only for modifiable records.
        if (modifiable) {
            action_modify_button.setVisibility(View.VISIBLE);
        } else {
            action_modify_button.setVisibility(View.GONE);
        }

        // The modify tag is one string joining two ids with ":-:" between them, so vrId 12 and
        // userId 7 give "12:-:7". The delete tag is the record's getRn() value.
        action_modify_button.setTag(items.get(groupPosition).getVrId() + ":-:" + items.get(groupPosition).getUserId());
        action_delete_button.setTag(items.get(groupPosition).getRn());

        return view;
    }

    /**
     * A group has one child only when the list is non-empty, its extras map is non-null and
     * non-empty, and its status is not "사용". In every other case it reports 0, so such a group has
     * nothing to expand.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (items != null && items.size() > 0 && items.get(groupPosition).getExtras() != null && items.get(groupPosition).getExtras().size() > 0) {
            if (items.get(groupPosition).getStatus().equals("사용")) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the record itself, or null when the list is null or empty. The position must lie
     * inside the list, as ArrayList.get throws otherwise.
     */
    @Override
    public Object getGroup(int groupPosition) {
        if (items != null && items.size() > 0) {
            return items.get(groupPosition);
        } else {
            return null;
        }
    }

    /**
     * A null list and an empty list both report 0 groups.
     */
    @Override
    public int getGroupCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds the header row. The status string picks the badge style, the colours and the sign
     * before the point figure. "적립", "부분적립", "적립거절" and "적립대기" get "+ ", "사용" gets "- ", and any
     * other status gets no sign. Status "사용" with point 300 shows "- 300 P" in red.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_user_point_title, parent, false);
        }

        TextView date_text = view.findViewById(R.id.date_text);
        TextView status_text = view.findViewById(R.id.status_text);
        TextView point_text = view.findViewById(R.id.point_text);
        TextView title_text = view.findViewById(R.id.point_title_text);

        date_text.setText(items.get(groupPosition).getDate().toString());
        title_text.setText(items.get(groupPosition).getTitle().toString());

        String status = items.get(groupPosition).getStatus().toString();
        String point = "";

        // The gray background and text colours are set before the switch. An unlisted status on a
        // recycled header therefore does not keep an earlier background or colours.
        status_text.setBackgroundResource(R.drawable.rectangle_no_radius_gray_14);
        status_text.setTextColor(Color.parseColor("#999999"));
        point_text.setTextColor(Color.parseColor("#d5d5d5"));
        // A switch on a String needs an exact, case-sensitive match. For "적립거절" the badge is deep
        // sky blue with white text, while the point text stays pale grey.
        switch (status) {
            case "적립":
                status_text.setBackgroundResource(R.drawable.rectangle_no_radius_blue_14);
                status_text.setTextColor(Color.parseColor("#2483ff"));
                point_text.setTextColor(Color.parseColor("#2483ff"));
                point = "+ ";
                break;
            case "사용":
                status_text.setBackgroundResource(R.drawable.rectangle_no_radius_red_14);
                status_text.setTextColor(Color.parseColor("#ee4949"));
                point_text.setTextColor(Color.parseColor("#ee4949"));
                point = "- ";
                break;
            case "부분적립":
                status_text.setBackgroundResource(R.drawable.rectangle_no_radius_blue_14);
                status_text.setTextColor(Color.parseColor("#2483ff"));
                point_text.setTextColor(Color.parseColor("#2483ff"));
                point = "+ ";
                break;
            case "적립거절":
                status_text.setBackgroundResource(R.drawable.rectangle_no_radius_deep_sky_blue_14);
                status_text.setTextColor(Color.parseColor("#ffffff"));
                point_text.setTextColor(Color.parseColor("#d5d5d5"));
                point = "+ ";
                break;
            case "적립대기":
                status_text.setBackgroundResource(R.drawable.rectangle_no_radius_gray_14);
                status_text.setTextColor(Color.parseColor("#999999"));
                point_text.setTextColor(Color.parseColor("#d5d5d5"));
                point = "+ ";
                break;
            default:
                point = "";
        }
        // The badge shows the raw status string, including unlisted values that fell to default.
        status_text.setText(status);

        // The header figure comes from getPoint(), the same value the "boxOrder" child shows as
        // its point.
        point_text.setText(point + items.get(groupPosition).getPoint() + " P");

        return view;
    }

    /**
     * Html.ImageGetter that maps the source name "icon" to the partial-point drawable and returns
     * null for anything else. The width stays intrinsic and the height is cut with integer
     * division. An icon 40 high gets 40 - 20 = 20, and one 41 high gets 41 - 20 = 21.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            if (source.equals("icon")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_point_partial);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() - drawable.getIntrinsicHeight() / 2);
                return drawable;
            } else return null;
        }
    };
}
