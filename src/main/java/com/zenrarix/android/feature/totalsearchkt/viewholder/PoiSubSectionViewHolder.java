/*
 * Fills a sub-section row with a highlighted title and a preview of the first restaurant in the
 * section's list: thumbnail, name and address. Two click targets share one listener, and both
 * carry the same section data as a tag with no position tag, so the listener has to tell them
 * apart by the view that was clicked. The name and address are parsed as HTML. Devices on API 24
 * and up use the overload that takes a flag, and older ones use the single-argument form.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrarix.R;
import com.zenrarix.android.binding.PoiSubSectionBinding;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.feature.totalsearchkt.animation.TotalSearchTextHelper;
import app.search.PoiSubSectionData;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

/*
Sub section viewHolder
 */
public final class PoiSubSectionViewHolder extends RecyclerView.ViewHolder {

    private final PoiSubSectionBinding binding;
    private final Context mContext;
    private final View.OnClickListener onClickListener;

    public PoiSubSectionViewHolder(@NonNull PoiSubSectionBinding binding,
                                   @NonNull Context mContext,
                                   @NonNull View.OnClickListener onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = mContext;
        this.onClickListener = onClickListener;

        binding.seeMorePoiSubSectionLayout.setOnClickListener(getOnClickListener()); //sub section '리스트로 보기'
        binding.poiSubSectionRestLayout.setOnClickListener(getOnClickListener()); //sub section 음식점 (대표 메뉴 클릭)
    }

    public void bindData (@NonNull PoiSubSectionData data) {

        PoiSubSectionBinding binding = this.binding;

        // The title text comes from the helper, which combines the title with its highlight part.
        binding.titleView.setText(TotalSearchTextHelper.INSTANCE.getHowAboutThisViewText(data.getTitle(), data.getTitleHighlight(), getMContext()));

        // The same data object goes on both click targets, so either tap gives the listener the
        // whole section.
        binding.seeMorePoiSubSectionLayout.setTag(R.id.list_data, data);
        binding.poiSubSectionRestLayout.setTag(R.id.list_data, data);

        // Only the first restaurant is shown. With an empty list the thumbnail is hidden and the
        // name and address are cleared.
        if (!data.getRestaurantList().isEmpty()) {
            // An empty image string hides the thumbnail instead of starting a load.
            if (data.getRestaurantList().get(0).getImage().length() == 0) {
                binding.thumbnailImageView.setVisibility(View.GONE);
            } else {
                binding.thumbnailImageView.setVisibility(View.VISIBLE);
                // If the load fails, Glide shows the common_color_6 color resource as the error
                // drawable.
                Glide.with(getMContext())
                        .load(data.getRestaurantList().get(0).getImage())
                        .transform(new ResizeTransformation())
                        .error(ContextCompat.getDrawable(getMContext(), R.color.common_color_6))
                        .into(binding.thumbnailImageView);
                // getDimension returns the corner radius already converted to pixels.
                float radius = getMContext().getResources().getDimension(R.dimen.poiSubSectionThumbnailImgView_radius);

                // toBuilder copies the current shape, so all other shape settings are kept and
                // only the corners change to rounded with this radius.
                ShapeAppearanceModel shapeAppearanceModel = binding.thumbnailImageView.getShapeAppearanceModel();
                binding.thumbnailImageView.setShapeAppearanceModel(
                        shapeAppearanceModel.toBuilder()
                                .setAllCorners(CornerFamily.ROUNDED, radius)
                                .build());
            }

            // The branch is appended after a space when it is present. Name "A" with branch "B"
            // gives "A B", and an empty branch gives just "A".
            String nameText = data.getRestaurantList().get(0).getBranch().length() == 0 ?
                    data.getRestaurantList().get(0).getNm() : data.getRestaurantList().get(0).getNm() +" "+ data.getRestaurantList().get(0).getBranch();
            // The overload that takes a flag exists only from API 24 (N), so older devices fall
            // back to the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) binding.restNameView.setText(Html.fromHtml(nameText, Html.FROM_HTML_MODE_LEGACY));
            else binding.restNameView.setText(Html.fromHtml(nameText));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) binding.restAddrView.setText(Html.fromHtml(data.getRestaurantList().get(0).getAddr(), Html.FROM_HTML_MODE_LEGACY));
            else binding.restAddrView.setText(Html.fromHtml(data.getRestaurantList().get(0).getAddr()));
        } else {
            // Clearing cancels any pending load and releases the image, so a recycled view does
            // not keep the previous section's thumbnail.
            Glide.with(getMContext()).clear(binding.thumbnailImageView);
            binding.thumbnailImageView.setVisibility(View.GONE);
            binding.restNameView.setText("");
            binding.restAddrView.setText("");
        }
    }

    public final PoiSubSectionBinding getBinding() {
        return binding;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
