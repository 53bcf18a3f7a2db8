/*
 * Shows the join terms page: three consent checkboxes (privacy collection, location-based service,
 * service use) plus an agree-all box, with the next button enabled only while all three are
 * checked. Each label toggles its own box, each underlined link opens the matching policy page in
 * WebViewActivity, and agree-all copies its state to the three boxes. onCreateView wires every
 * view, styles the labels, and finally reads the activity's cert extra. In certification mode the
 * texts are swapped, and next advances AuthenticateActivity to step 1 instead of launching it for
 * a phone certification result.
 */
package com.zenrarix.android.feature.join;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan;
import com.zenrarix.android.feature.webview.WebViewActivity;

public class JoinTermsFragment extends BaseRenewFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
   /**
    * Set from the host intent's cert extra in applyCertificationTexts; it chooses both the next
    * button's action and the label texts.
    */
   boolean isCertification = false;
   TextView agreeAllLabel;
   TextView locationTermsLink;
   CheckBox allCheck;
   TextView locationLabel;
   ImageView nextButton;
   CheckBox privacyCheck;
   CheckBox locationCheck;
   TextView serviceLabel;
   CheckBox serviceCheck;
   TextView serviceTermsLink;
   /**
    * Loaded from an asset font file in onCreateView, before buildHighlightedTitle uses it.
    */
   Typeface typeface;
   TextView privacyTermsLink;
   TextView titleText;
   TextView privacyLabel;

   private void applyCertificationTexts() {
      Intent intent = this.getActivity().getIntent();
      // Only an extra equal to "Y" turns certification on. Any other value leaves the flag at its
      // prior value, which is false for a fresh fragment.
      if(intent.hasExtra("cert")) {
         if(intent.getStringExtra("cert").equals("Y")) {
            this.isCertification = true;
         }
      } else {
         this.isCertification = false;
      }

      // In certification mode all four texts are replaced, including the labels whose highlighted
      // spans were built earlier, so those labels end up as plain resource strings.
      if(this.isCertification) {
         this.titleText.setText(this.getString(R.string.text_desc_service_term_cert));
         this.privacyLabel.setText(this.getString(R.string.cert_access_privacy));
         this.locationLabel.setText(this.getString(R.string.cert_third_party_privacy));
         this.serviceLabel.setText(this.getString(R.string.cert_service_term));
      }

   }

   private SpannableStringBuilder buildHighlightedTitle(String pTitle, String pHighlight) {
      SpannableStringBuilder lTitle = new SpannableStringBuilder();
      lTitle.append(pTitle);
      // For pTitle "Accept terms (req)" and pHighlight "(req)", start is 13 and end is 18, so the
      // last five characters get the font, main color and size. If the marker is absent, start is
      // -1 and the check below skips all spans; an empty marker gives start equal to end, which is
      // also skipped.
      int start = lTitle.toString().indexOf(pHighlight);
      int end = start + pHighlight.length();
      if(start >= 0 && start < end && end <= lTitle.toString().length()) {
         // All three spans use the same flag, and only the first occurrence of the marker is
         // styled.
         lTitle.setSpan(new CustomTypefaceSpan("", this.typeface), start, end, 33);
         lTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.requireContext(), R.color.mainColor)), start, end, 33);
         // The size is converted from 13dp to pixels for the current display.
         lTitle.setSpan(new AbsoluteSizeSpan(ConvertUtil.DpToPixel(this.requireContext(), 13)), start, end, 33);
      }

      return lTitle;
   }

   /**
    * Keeps agree-all in step with the three boxes, so it is checked only when all three are.
    */
   private void updateAllCheckState() {
      if(this.privacyCheck.isChecked() && this.locationCheck.isChecked() && this.serviceCheck.isChecked()) {
         // Changing allCheck also fires onCheckedChanged, which recomputes the next button from
         // the three boxes, so the button state does not change.
         this.allCheck.setChecked(true);
      } else {
         this.allCheck.setChecked(false);
      }

   }

   /**
    * Runs for all four boxes, including each setChecked made in code. In both modes next is
    * enabled with the confirm image only when privacy, location and service are all checked;
    * otherwise it is disabled with the not-confirm image.
    */
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if(!this.isCertification) {
         if(this.privacyCheck.isChecked() && this.locationCheck.isChecked() && this.serviceCheck.isChecked()) {
            this.nextButton.setEnabled(true);
            this.nextButton.setImageResource(R.drawable.btn_join_confirm);
            return;
         }

         this.nextButton.setEnabled(false);
         this.nextButton.setImageResource(R.drawable.btn_join_confirm_not);
      } else {
         if(this.privacyCheck.isChecked() && this.locationCheck.isChecked() && this.serviceCheck.isChecked()) {
            this.nextButton.setEnabled(true);
            this.nextButton.setImageResource(R.drawable.btn_join_confirm);
            return;
         }

         this.nextButton.setEnabled(false);
         this.nextButton.setImageResource(R.drawable.btn_join_confirm_not);
      }

   }

   public void onClick(View view) {
      Intent intent = null;
      switch(view.getId()) {
         case R.id.imageButton_next:
            // Outside certification mode, AuthenticateActivity is started for a result with the
            // phone certification code, and the result goes to the host activity. In certification
            // mode the host must itself be an AuthenticateActivity, and it moves to step 1.
            if(!this.isCertification) {
               intent = new Intent(this.getContext(), AuthenticateActivity.class);
               this.getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
            } else {
               ((AuthenticateActivity)this.getActivity()).showStep(1);
            }
            break;
         case R.id.checkBox_agreeAll:
            // The click has already toggled agree-all, so its new state is copied to the three
            // boxes.
            this.privacyCheck.setChecked(this.allCheck.isChecked());
            this.locationCheck.setChecked(this.allCheck.isChecked());
            this.serviceCheck.setChecked(this.allCheck.isChecked());
            break;
         case R.id.checkBox_locationBased:
         case R.id.checkBox_privacyCollect:
         case R.id.checkBox_serviceUse:
            // A click on a single box only resyncs agree-all; the next button follows through
            // onCheckedChanged.
            this.updateAllCheckState();
            break;
         case R.id.textView_agreeAllText:
            // Tapping the label flips agree-all first and then copies that new state to the three
            // boxes.
            this.allCheck.setChecked(!this.allCheck.isChecked());
            this.privacyCheck.setChecked(this.allCheck.isChecked());
            this.locationCheck.setChecked(this.allCheck.isChecked());
            this.serviceCheck.setChecked(this.allCheck.isChecked());
            break;
         case R.id.textView_locationBasedText:
            // A label tap toggles its own box in code, then resyncs agree-all.
            this.locationCheck.setChecked(!this.locationCheck.isChecked());
            this.updateAllCheckState();
            break;
         case R.id.textView_locationBasedTermsLink:
            intent = new Intent(this.getActivity(), WebViewActivity.class);
            // Each link passes a policy URL from AndroidEnv and a fixed page title to
            // WebViewActivity.
            intent.putExtra("url", AndroidEnv.getInstance(this.getContext()).getPolicyLocationUrl());
            intent.putExtra("title", "위치기반서비스 이용약관");
            this.startActivity(intent);
            break;
         case R.id.textView_privacyCollectText:
            this.privacyCheck.setChecked(!this.privacyCheck.isChecked());
            this.updateAllCheckState();
            break;
         case R.id.textView_privacyCollectTermsLink:
            intent = new Intent(this.getActivity(), WebViewActivity.class);
            intent.putExtra("url", AndroidEnv.getInstance(this.getContext()).getPolicyPrivacyJoinUrl());
            intent.putExtra("title", "개인정보 수집\u00b7이용 동의");
            this.startActivity(intent);
            break;
         case R.id.textView_serviceUseText:
            this.serviceCheck.setChecked(!this.serviceCheck.isChecked());
            this.updateAllCheckState();
            break;
         case R.id.textView_serviceUseTermsLink:
            intent = new Intent(this.getContext(), WebViewActivity.class);
            intent.putExtra("url", AndroidEnv.getInstance(this.getContext()).getPolicyServiceUrl());
            intent.putExtra("title", "서비스 이용약관");
            this.startActivity(intent);
      }

   }

   @Nullable
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

      View v = inflater.inflate(R.layout.fragment_join_terms, container, false);
      this.nextButton = v.findViewById(R.id.imageButton_next);
      // Starts disabled because no box is checked yet; onCheckedChanged enables it later.
      this.nextButton.setEnabled(false);
      this.nextButton.setOnClickListener(this);
      this.privacyCheck = v.findViewById(R.id.checkBox_privacyCollect);
      this.locationCheck = v.findViewById(R.id.checkBox_locationBased);
      this.serviceCheck = v.findViewById(R.id.checkBox_serviceUse);
      this.allCheck = v.findViewById(R.id.checkBox_agreeAll);
      // Each box gets both listeners: checked-change drives the next button, and click drives the
      // agree-all sync in onClick.
      this.privacyCheck.setOnCheckedChangeListener(this);
      this.locationCheck.setOnCheckedChangeListener(this);
      this.serviceCheck.setOnCheckedChangeListener(this);
      this.allCheck.setOnCheckedChangeListener(this);
      this.privacyCheck.setOnClickListener(this);
      this.locationCheck.setOnClickListener(this);
      this.serviceCheck.setOnClickListener(this);
      this.allCheck.setOnClickListener(this);
      this.titleText = v.findViewById(R.id.textView_desc);
      this.privacyLabel = v.findViewById(R.id.textView_privacyCollectText);
      this.locationLabel = v.findViewById(R.id.textView_locationBasedText);
      this.serviceLabel = v.findViewById(R.id.textView_serviceUseText);
      this.agreeAllLabel = v.findViewById(R.id.textView_agreeAllText);
      this.typeface = Typeface.createFromAsset(requireContext().getAssets(), "noto_sans_kr_medium.otf");
      String html = this.getResources().getString(R.string.text_desc_join_privacy_collect);
      // Each consent label has its marker styled through buildHighlightedTitle.
      SpannableStringBuilder ssb = this.buildHighlightedTitle(html, "(필수)");
      this.privacyLabel.setText(ssb);
      html = this.getResources().getString(R.string.text_desc_join_location_based);
      ssb = this.buildHighlightedTitle(html, "(필수)");
      this.locationLabel.setText(ssb);
      html = this.getResources().getString(R.string.text_desc_join_service);
      ssb = this.buildHighlightedTitle(html, "(필수)");
      this.serviceLabel.setText(ssb);
      this.privacyLabel.setOnClickListener(this);
      this.locationLabel.setOnClickListener(this);
      this.serviceLabel.setOnClickListener(this);
      this.agreeAllLabel.setOnClickListener(this);
      this.serviceTermsLink = v.findViewById(R.id.textView_serviceUseTermsLink);
      this.privacyTermsLink = v.findViewById(R.id.textView_privacyCollectTermsLink);
      this.locationTermsLink = v.findViewById(R.id.textView_locationBasedTermsLink);
      // OR-ing in the underline flag keeps the existing paint flags.
      this.serviceTermsLink.setPaintFlags(this.serviceTermsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      this.privacyTermsLink.setPaintFlags(this.privacyTermsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      this.locationTermsLink.setPaintFlags(this.locationTermsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      this.serviceTermsLink.setOnClickListener(this);
      this.privacyTermsLink.setOnClickListener(this);
      this.locationTermsLink.setOnClickListener(this);
      // Runs last so the certification texts overwrite the styled labels set above.
      this.applyCertificationTexts();
      return v;
   }
}
