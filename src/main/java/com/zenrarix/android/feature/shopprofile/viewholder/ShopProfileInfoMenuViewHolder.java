/*
 * Builds the menu section of a shop profile item: text rows for menu entries in llMenuExpander and
 * up to three thumbnail tiles in llMenuImageArea. setMenuInfo must run before any click, because
 * it stores the context and menu list that setExpand and setMenuAdd read later. At first only the
 * first showMenuCount rows are inflated. Clicking the expander icon or the menu root toggles
 * between appending the remaining rows and trimming back to showMenuCount. Image tiles forward
 * clicks to the listener given at construction and carry view tags describing whether they hold
 * image data.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.feature.base.BaseViewHolder;
import app.image.ImageInfoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoMenu;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoMenuItem;

import java.util.ArrayList;

/**
 * 상세 화면 식당정보 메뉴 뷰홀더
 */
public class ShopProfileInfoMenuViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Set by setMenuInfo and null until then; setExpand passes it on when appending rows.
     */
    Context mContext;
    LinearLayout llMenuExpander;
    LinearLayout llMenuRoot;
    LinearLayout llMenuImageArea;
    public ImageView ivExpander;
    View.OnClickListener listener;
    /**
     * True while all rows are shown; setExpand reads it to choose between trimming and appending,
     * then flips it.
     */
    boolean isExpand = false;
    /**
     * Keeps the initial rows from being inflated a second time when setMenuInfo is called again on
     * the same holder.
     */
    boolean isAddMenu = false;
    /**
     * Number of rows shown when collapsed, and also the list index from which expansion starts
     * appending.
     */
    public int showMenuCount = 3;
    /**
     * The full list from the last setMenuInfo; on expand, rows after the first showMenuCount are
     * taken from here.
     */
    ArrayList<ShopProfileInfoMenuItem> menuList = null;

    public ShopProfileInfoMenuViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ivExpander = itemView.findViewById(R.id.ivExpander);
        llMenuExpander = itemView.findViewById(R.id.llMenuExpander);
        llMenuRoot = itemView.findViewById(R.id.llMenuRoot);
        llMenuImageArea = itemView.findViewById(R.id.llMenuImageArea);
        this.listener = listener;
    }

    /**
     * expand/collapse 설정
     */
    private void setExpand(){
        // Index of the last row; the collapse loop removes backwards from here. For example, 7
        // rows with showMenuCount 3 removes indices 6, 5, 4 and 3 and leaves 3.
        int menuCount = llMenuExpander.getChildCount() - 1;

        if (isExpand) {
            // 접기
            while (llMenuExpander.getChildCount() > showMenuCount){
                llMenuExpander.removeViewAt(menuCount--);
            }
            ivExpander.setImageResource(R.drawable.btn_list_open);
        }
        else {
            // 펼치기
            for (int i = showMenuCount ; i < menuList.size() ; i++) {
                setMenuAdd(mContext, menuList.get(i));
            }
            ivExpander.setImageResource(R.drawable.btn_list_close);
        }
        // 펼치기/접기 flag 변환
        isExpand = !isExpand;
    }

    /**
     * set Menu Data Item
     */
    @SuppressLint("SetTextI18n")
    private void setMenuAdd(Context context, ShopProfileInfoMenuItem menu) {
        // Inflated without a parent and then added to llMenuExpander, so each call appends one row
        // at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_profile_menu_item, null, false);
        TextView tvFavorite = view.findViewById(R.id.tvFavorite);
        TextView tvBest = view.findViewById(R.id.tvBest);
        TextView tvMenuTitle = view.findViewById(R.id.tvMenuTitle);
        TextView tvMenuPrice = view.findViewById(R.id.tvMenuPrice);

        // Only the exact string "1" shows the badge; any other value hides it, and the same holds
        // for the best badge.
        if (menu.getFavorite().equals("1")) tvFavorite.setVisibility(View.VISIBLE);
        else tvFavorite.setVisibility(View.GONE);

        if (menu.getBest().equals("1")) tvBest.setVisibility(View.VISIBLE);
        else tvBest.setVisibility(View.GONE);

        tvMenuTitle.setSingleLine();
        tvMenuTitle.setText(menu.getMenuTitle());

        tvMenuPrice.setSingleLine();
        tvMenuPrice.setText(menu.getMenuPrice());

        llMenuExpander.addView(view);
    }

    /**
     * set Menu Image Data Item
     */
    private void setMenuImageAdd(Context context, ArrayList<ImageInfoData> arrImages, String totalMenuCount) {
        // A null or empty list hides the whole image area instead of rebuilding it.
        if (arrImages != null && arrImages.size() > 0) {
            // Clearing first lets each setMenuInfo call rebuild the tiles without stacking
            // duplicates.
            llMenuImageArea.removeAllViews();
            llMenuImageArea.setVisibility(View.VISIBLE);
            for (int i=0 ; i< arrImages.size() ; i++) {
                Point displaySize = new Point();
                CommonUtils.getDisplay(mContext, displaySize);

                // 화면의 1/3 크기로 넓이 설정
                int width = displaySize.x / 3;
                // 2:3의 비율로 높이 설정
                double ratio = 0.6666666666666666;
                // On a display 1080 pixels wide, width is 360 and height is round(360 × 0.667) =
                // 240.
                int height = (int) Math.round(width * ratio);

                View view = LayoutInflater.from(context).inflate(R.layout.item_shop_profile_menu_image_item, null, false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                ConstraintLayout clImageRoot = view.findViewById(R.id.clImageRoot);
                clImageRoot.setOnClickListener(listener);
                clImageRoot.setLayoutParams(lp);

                LinearLayout llMore = view.findViewById(R.id.llMore);
                ImageView ivImage = view.findViewById(R.id.ivImage);


                // Even indices get the left background and odd indices the right one, so tiles 0
                // and 2 share a style.
                if (i % 2 == 0){
                    ivImage.setBackground(mContext.getResources().getDrawable(R.drawable.bg_menu_left));
                } else {
                    ivImage.setBackground(mContext.getResources().getDrawable(R.drawable.bg_menu_right));
                }

                // 실제 이미지 로드
                Glide.with(mContext)
                        .load(arrImages.get(i).getThumbUrl())
                        .transform(new ResizeTransformation())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .error(ContextCompat.getDrawable(mContext, R.color.bg_img_dummy_large))
                        )
                        .into(ivImage)
                ;

                // add View
                llMenuImageArea.addView(view);

                // 총 메뉴 이미지가 4개 이상일 경우
                if(CommonUtils.castingStringToInt(totalMenuCount) >= 4) {
                    clImageRoot.setTag(R.id.menu_view_all_image_enable, false);
                    llMore.setVisibility(View.VISIBLE);
                } else {
                    llMore.setVisibility(View.GONE);
                    clImageRoot.setTag(R.id.menu_view_all_image_enable, true);
                    clImageRoot.setTag(R.id.menu_view_all_image_data, arrImages);
                    clImageRoot.setTag(R.id.menu_view_all_image_position, i);
                }


                // 3번째 이미지에만 더보기 표시, 이후 이미지는 추가하지 않음
                if (i == 2) {
                    TextView tvMore = view.findViewById(R.id.tvMore);
                    tvMore.setText("(" + totalMenuCount + ")");

                    // 총 메뉴 이미지가 4개 이상일 경우
                    if(CommonUtils.castingStringToInt(totalMenuCount) >= 4) {
                        llMore.setVisibility(View.VISIBLE);
                    } else {
                        llMore.setVisibility(View.GONE);
                    }
                    return;
                }
                else {
                    // This replaces the visible state set above, so only the third tile can end
                    // with the more overlay showing.
                    llMore.setVisibility(View.GONE);
                }
            }
        } else {
            llMenuImageArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the expander icon and the whole menu root toggle expansion; clicks from any other
        // view do nothing.
        switch (v.getId()) {
            case R.id.ivExpander:
            case R.id.llMenuRoot:
                setExpand();
                break;
            default:
                break;
        }
    }

    public void setMenuInfo(Context context, ShopProfileInfoMenu menu) {
        // Stored first because later clicks reach setExpand, which reads menuList and mContext.
        menuList = menu.getArrMenus();

        mContext = context;

        // Runs once per holder; later calls skip it, so rows already added stay as they are.
        if (menu.getArrMenus() != null && menu.getArrMenus().size() > 0 && !isAddMenu) {
            for (int i = 0; (i < menu.getArrMenus().size()) && (i < showMenuCount); i++) {
                setMenuAdd(context, menu.getArrMenus().get(i));
            }
            isAddMenu = true;
        }

        // Unlike the text rows, the image tiles are rebuilt on every call.
        setMenuImageAdd(context, menu.getImageDataList(), menu.getTotalCount());

        // The expander appears only when there are more items than the collapsed count; INVISIBLE
        // keeps its space in the layout.
        if (menu.getArrMenus() != null && menu.getArrMenus().size() > showMenuCount) {
            ivExpander.setVisibility(View.VISIBLE);
        } else {
            ivExpander.setVisibility(View.INVISIBLE);
        }

        // Both listeners route to onClick above and are set again on each call.
        llMenuRoot.setOnClickListener(this);
        ivExpander.setOnClickListener(this);
    }
}
