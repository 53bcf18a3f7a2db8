/*
 * Holds typed references to the views of one inflated profile layout, so callers can reach each
 * widget without searching for it again. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or passes an already inflated root straight
 * to bind. bind looks up every required child by its ID in a fixed order. At the first child it
 * cannot find, it throws with that ID's resource name. Only when all are found does it call the
 * private constructor, which stores each view in a public final field. After construction nothing
 * in the instance changes, and getRoot returns the root the views were found under.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Implements the ViewBinding contract, whose one required member is getRoot. The constructor is
 * private, so instances come only from bind, called directly or through inflate. That guarantees
 * every field below was found under the same root and was non-null when stored. The class and all
 * of its fields are final, so a binding cannot be pointed at other views; a new root needs a new
 * binding from bind.
 */
public final class UserProfileBinding3 implements ViewBinding {
   /**
    * The layout's outermost view, cast to LinearLayout in bind and returned by getRoot. It is
    * private and kept apart from the public child fields because the lookups in bind never match
    * the root itself. It is the view passed in, not the result of an ID search.
    */
   @NonNull
   private final LinearLayout rootView;
   /**
    * The three Button fields that open the list are also the first views bind requires, in this
    * order, so a layout lacking logoutButton fails before any other lookup runs.
    */
   @NonNull
   public final Button logoutButton;
   @NonNull
   public final Button pwChangeButton;
   @NonNull
   public final Button withdrawButton;
   /**
    * The EditText fields hold the editable inputs. Like every public field, each is assigned once
    * in the constructor and never replaced, so code holding the binding always reaches the same
    * widget object.
    */
   @NonNull
   public final EditText emailEdit;
   @NonNull
   public final EditText introductionEdit;
   @NonNull
   public final EditText memoEdit;
   /**
    * Its declared type is TextView, and the constructor parameter that fills it is
    * etUserProfileName. It is looked up by user_profile_3_name_text, an ID that follows a
    * different pattern from its neighbours, so renaming the field does not rename the ID.
    */
   @NonNull
   public final TextView nameText;
   /**
    * A separate EditText from nameText above; both must exist in the layout for bind to succeed.
    */
   @NonNull
   public final EditText nameEdit;
   @NonNull
   public final EditText phoneEdit;
   /**
    * The four ImageView fields follow. photoImage is the only one found by a prefixed ID,
    * user_profile_3_photo_image, so searching the layout for its field name will not find it.
    */
   @NonNull
   public final ImageView infoImage;
   @NonNull
   public final ImageView nameEditIcon;
   @NonNull
   public final ImageView photoImage;
   @NonNull
   public final ImageView pictureEditIcon;
   /**
    * The LinearLayout fields group rows of the form. They are required like every other child, so
    * a layout variant that leaves out one area, for example memoArea, cannot be bound by this
    * class at all: bind throws rather than leaving the field null.
    */
   @NonNull
   public final LinearLayout birthArea;
   @NonNull
   public final LinearLayout certArea;
   @NonNull
   public final LinearLayout emailArea;
   @NonNull
   public final LinearLayout genderArea;
   @NonNull
   public final LinearLayout infoArea;
   @NonNull
   public final LinearLayout memoArea;
   @NonNull
   public final LinearLayout nameLayout;
   /**
    * nameErrorLayout and nameRemainLayout share a name stem with nameErrorText and nameRemainText
    * further down. The binding only stores them and sets no visibility, so showing or hiding them
    * is left to the caller.
    */
   @NonNull
   public final LinearLayout nameErrorLayout;
   @NonNull
   public final LinearLayout nameRemainLayout;
   /**
    * sendCertLayout and sendEmailCertLayout share a name stem with sendCertText, sendEmailCertText
    * and the two toggles. All six are separate required lookups, so each must be present on its
    * own.
    */
   @NonNull
   public final LinearLayout sendCertLayout;
   @NonNull
   public final LinearLayout sendEmailCertLayout;
   @NonNull
   public final LinearLayout userPhotoArea;
   /**
    * The three RelativeLayout fields are typed by the class used in the layout. If the layout
    * changed one of them to another ViewGroup class, bind would fail with a ClassCastException at
    * its assignment, not with the missing-view exception.
    */
   @NonNull
   public final RelativeLayout nameEditLayout;
   @NonNull
   public final RelativeLayout pictureArea;
   @NonNull
   public final RelativeLayout pictureEditLayout;
   /**
    * Found by user_profile_3_scroll_view, another prefixed ID. The binding keeps only the
    * reference, so scroll position and any scroll handling stay with the caller.
    */
   @NonNull
   public final ScrollView scrollView;
   /**
    * headerText, subHeaderText and captionText use the same name for field and constructor
    * parameter. Most other parameters carry a longer prefixed name that differs from their field.
    */
   @NonNull
   public final TextView headerText;
   @NonNull
   public final TextView subHeaderText;
   @NonNull
   public final TextView captionText;
   /**
    * The two ToggleButton fields give access to each widget's checked state through the standard
    * ToggleButton methods; nothing in this class reads or sets that state.
    */
   @NonNull
   public final ToggleButton certToggle;
   @NonNull
   public final ToggleButton emailCertToggle;
   /**
    * The remaining TextView fields run from birthDayText to sendEmailCertText and are the last
    * lookups in bind. Their order here, in the constructor and in bind's argument list must stay
    * aligned: all are TextView, so a swapped argument would still compile and silently bind the
    * wrong view.
    */
   @NonNull
   public final TextView birthDayText;
   @NonNull
   public final TextView birthTitleText;
   @NonNull
   public final TextView emailText;
   @NonNull
   public final TextView emailTitleText;
   @NonNull
   public final TextView genderText;
   @NonNull
   public final TextView genderTitleText;
   @NonNull
   public final TextView introTitleText;
   @NonNull
   public final TextView memoDescriptionText;
   /**
    * memoMaxCountText and memoWriteCountText are plain TextViews. The binding holds no count and
    * no limit, so any counter text shown in them must be set by the caller.
    */
   @NonNull
   public final TextView memoMaxCountText;
   @NonNull
   public final TextView memoTitleText;
   @NonNull
   public final TextView memoWriteCountText;
   @NonNull
   public final TextView nameErrorText;
   @NonNull
   public final TextView nameRemainText;
   @NonNull
   public final TextView sendCertText;
   /**
    * Last field, and the last view bind looks up; only after it is found does bind construct the
    * binding.
    */
   @NonNull
   public final TextView sendEmailCertText;

   /**
    * Private, so bind is its only caller. The annotations are hints for tooling and do not check
    * for null at runtime, so the non-null guarantee rests on the checks bind makes before it gets
    * here. Parameter names carry prefixes such as btn, et, iv, ll, rl, sc, tob and tv, while the
    * fields use shorter names. Match each parameter to its field by the assignment, not by name.
    */
   private UserProfileBinding3(
      @NonNull LinearLayout rootView,
      @NonNull Button btnUserProfileLogout,
      @NonNull Button btnUserProfilePWChange,
      @NonNull Button btnUserProfileWithdraw,
      @NonNull EditText etUserProfileEmail,
      @NonNull EditText etUserProfileIntroduction,
      @NonNull EditText etUserProfileMemo,
      @NonNull TextView etUserProfileName,
      @NonNull EditText etUserProfileNameEdit,
      @NonNull EditText etUserProfilePhone,
      @NonNull ImageView infoImage,
      @NonNull ImageView ivUserProfileNameEdit,
      @NonNull ImageView ivUserProfilePhoto,
      @NonNull ImageView ivUserProfilePictureEdit,
      @NonNull LinearLayout llUserProfileBirthArea,
      @NonNull LinearLayout llUserProfileCertArea,
      @NonNull LinearLayout llUserProfileEmailArea,
      @NonNull LinearLayout llUserProfileGenderArea,
      @NonNull LinearLayout llUserProfileInfoArea,
      @NonNull LinearLayout llUserProfileMemoArea,
      @NonNull LinearLayout llUserProfileName,
      @NonNull LinearLayout llUserProfileNameError,
      @NonNull LinearLayout llUserProfileNameRemain,
      @NonNull LinearLayout llUserProfileSendCert,
      @NonNull LinearLayout llUserProfileSendEmailCert,
      @NonNull LinearLayout llUserProfileUserPhotoArea,
      @NonNull RelativeLayout rlUserProfileNameEdit,
      @NonNull RelativeLayout rlUserProfilePictureArea,
      @NonNull RelativeLayout rlUserProfilePictureEdit,
      @NonNull ScrollView scUserProfileScroll,
      @NonNull TextView headerText,
      @NonNull TextView subHeaderText,
      @NonNull TextView captionText,
      @NonNull ToggleButton tobUserProfileCert,
      @NonNull ToggleButton tobUserProfileEmailCert,
      @NonNull TextView tvUserProfileBirthDay,
      @NonNull TextView tvUserProfileBirthTitle,
      @NonNull TextView tvUserProfileEmail,
      @NonNull TextView tvUserProfileEmailTitle,
      @NonNull TextView tvUserProfileGender,
      @NonNull TextView tvUserProfileGenderTitle,
      @NonNull TextView tvUserProfileIntroTitle,
      @NonNull TextView tvUserProfileMemoDescription,
      @NonNull TextView tvUserProfileMemoMaxCount,
      @NonNull TextView tvUserProfileMemoTitle,
      @NonNull TextView tvUserProfileMemoWriteCount,
      @NonNull TextView tvUserProfileNameError,
      @NonNull TextView tvUserProfileNameRemain,
      @NonNull TextView tvUserProfileSendCert,
      @NonNull TextView tvUserProfileSendEmailCert
   ) {
      // Each parameter is stored exactly once, into the field assigned beside it. When reordering
      // parameters, keep these pairings and the argument order in bind in step.
      this.rootView = rootView;
      // The assignments follow the parameter order one for one. Nothing is copied or checked here,
      // so each field refers to the very view object bind found.
      this.logoutButton = btnUserProfileLogout;
      this.pwChangeButton = btnUserProfilePWChange;
      this.withdrawButton = btnUserProfileWithdraw;
      this.emailEdit = etUserProfileEmail;
      this.introductionEdit = etUserProfileIntroduction;
      this.memoEdit = etUserProfileMemo;
      // nameText is filled from etUserProfileName, whose declared type is TextView; nameEdit on
      // the next line is the EditText.
      this.nameText = etUserProfileName;
      this.nameEdit = etUserProfileNameEdit;
      this.phoneEdit = etUserProfilePhone;
      // Here the parameter has the same name as the field, so the this. qualifier is what tells
      // them apart; on most other lines it only repeats what the names already show.
      this.infoImage = infoImage;
      this.nameEditIcon = ivUserProfileNameEdit;
      this.photoImage = ivUserProfilePhoto;
      this.pictureEditIcon = ivUserProfilePictureEdit;
      this.birthArea = llUserProfileBirthArea;
      this.certArea = llUserProfileCertArea;
      this.emailArea = llUserProfileEmailArea;
      this.genderArea = llUserProfileGenderArea;
      this.infoArea = llUserProfileInfoArea;
      this.memoArea = llUserProfileMemoArea;
      this.nameLayout = llUserProfileName;
      this.nameErrorLayout = llUserProfileNameError;
      this.nameRemainLayout = llUserProfileNameRemain;
      this.sendCertLayout = llUserProfileSendCert;
      this.sendEmailCertLayout = llUserProfileSendEmailCert;
      this.userPhotoArea = llUserProfileUserPhotoArea;
      this.nameEditLayout = rlUserProfileNameEdit;
      this.pictureArea = rlUserProfilePictureArea;
      this.pictureEditLayout = rlUserProfilePictureEdit;
      this.scrollView = scUserProfileScroll;
      this.headerText = headerText;
      this.subHeaderText = subHeaderText;
      this.captionText = captionText;
      this.certToggle = tobUserProfileCert;
      this.emailCertToggle = tobUserProfileEmailCert;
      this.birthDayText = tvUserProfileBirthDay;
      this.birthTitleText = tvUserProfileBirthTitle;
      this.emailText = tvUserProfileEmail;
      this.emailTitleText = tvUserProfileEmailTitle;
      this.genderText = tvUserProfileGender;
      this.genderTitleText = tvUserProfileGenderTitle;
      this.introTitleText = tvUserProfileIntroTitle;
      this.memoDescriptionText = tvUserProfileMemoDescription;
      this.memoMaxCountText = tvUserProfileMemoMaxCount;
      this.memoTitleText = tvUserProfileMemoTitle;
      this.memoWriteCountText = tvUserProfileMemoWriteCount;
      this.nameErrorText = tvUserProfileNameError;
      this.nameRemainText = tvUserProfileNameRemain;
      this.sendCertText = tvUserProfileSendCert;
      // Final assignment. Java requires every final field to be set exactly once in the
      // constructor, so a field left out here would stop compilation rather than stay null.
      this.sendEmailCertText = tvUserProfileSendEmailCert;
   }

   /**
    * Never returns null: it either returns a binding with every field set or throws. The root must
    * be a LinearLayout whose descendants include one view for each required ID, of the field's
    * declared type. A missing ID throws NullPointerException, and a view of the wrong type throws
    * ClassCastException. bind only searches; it does not inflate, attach or change any view.
    */
   @NonNull
   public static UserProfileBinding3 bind(@NonNull View rootView) {
      // id always holds the ID of the lookup in progress, set just before each search. When a
      // search returns null, the code after the nested blocks reads the ID that failed. Starting
      // id at the first ID keeps it correct even when the very first lookup fails.
      int id = R.id.logoutButton;
      // findChildViewById searches the descendants of rootView and skips rootView itself. It
      // returns null when no descendant has the ID or when rootView is not a ViewGroup. Its result
      // is cast to the declared type on assignment, so a view of another type under this ID throws
      // ClassCastException here instead of returning null.
      Button logoutButton = ViewBindings.findChildViewById(rootView, R.id.logoutButton);
      // Each null check guards the next step. A null result skips every later lookup and the
      // constructor call, and drops to the throw after the nested blocks. The nesting keeps the
      // lookups in a fixed order, the same as the fields and constructor parameters.
      if (logoutButton != null) {
         id = R.id.pwChangeButton;
         Button pwChangeButton = ViewBindings.findChildViewById(rootView, R.id.pwChangeButton);
         if (pwChangeButton != null) {
            id = R.id.withdrawButton;
            Button withdrawButton = ViewBindings.findChildViewById(rootView, R.id.withdrawButton);
            if (withdrawButton != null) {
               id = R.id.emailEdit;
               EditText emailEdit = ViewBindings.findChildViewById(rootView, R.id.emailEdit);
               if (emailEdit != null) {
                  id = R.id.introductionEdit;
                  EditText introductionEdit = ViewBindings.findChildViewById(rootView, R.id.introductionEdit);
                  if (introductionEdit != null) {
                     id = R.id.memoEdit;
                     EditText memoEdit = ViewBindings.findChildViewById(rootView, R.id.memoEdit);
                     if (memoEdit != null) {
                        // The first of three IDs that carry the user_profile_3 prefix instead of
                        // matching the field name. Field, parameter and ID names are independent,
                        // so this lookup and its field must be kept together by hand.
                        id = R.id.user_profile_3_name_text;
                        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.user_profile_3_name_text);
                        if (nameText != null) {
                           id = R.id.nameEdit;
                           EditText nameEdit = ViewBindings.findChildViewById(rootView, R.id.nameEdit);
                           if (nameEdit != null) {
                              id = R.id.phoneEdit;
                              EditText phoneEdit = ViewBindings.findChildViewById(rootView, R.id.phoneEdit);
                              if (phoneEdit != null) {
                                 id = R.id.infoImage;
                                 ImageView infoImage = ViewBindings.findChildViewById(rootView, R.id.infoImage);
                                 if (infoImage != null) {
                                    id = R.id.nameEditIcon;
                                    ImageView nameEditIcon = ViewBindings.findChildViewById(rootView, R.id.nameEditIcon);
                                    if (nameEditIcon != null) {
                                       // Another prefixed ID. If two required views were missing,
                                       // say this one and pictureEditIcon, only this ID is
                                       // reported, because lookup stops at the first null.
                                       id = R.id.user_profile_3_photo_image;
                                       ImageView photoImage = ViewBindings.findChildViewById(rootView, R.id.user_profile_3_photo_image);
                                       if (photoImage != null) {
                                          id = R.id.pictureEditIcon;
                                          ImageView pictureEditIcon = ViewBindings.findChildViewById(rootView, R.id.pictureEditIcon);
                                          if (pictureEditIcon != null) {
                                             id = R.id.birthArea;
                                             // From here through userPhotoArea the lookups expect
                                             // LinearLayout. The declared type at each assignment
                                             // is what the cast checks, so it must match the class
                                             // the layout uses for that ID.
                                             LinearLayout birthArea = ViewBindings.findChildViewById(rootView, R.id.birthArea);
                                             if (birthArea != null) {
                                                id = R.id.certArea;
                                                LinearLayout certArea = ViewBindings.findChildViewById(rootView, R.id.certArea);
                                                if (certArea != null) {
                                                   id = R.id.emailArea;
                                                   LinearLayout emailArea = ViewBindings.findChildViewById(rootView, R.id.emailArea);
                                                   if (emailArea != null) {
                                                      id = R.id.genderArea;
                                                      LinearLayout genderArea = ViewBindings.findChildViewById(rootView, R.id.genderArea);
                                                      if (genderArea != null) {
                                                         id = R.id.infoArea;
                                                         LinearLayout infoArea = ViewBindings.findChildViewById(rootView, R.id.infoArea);
                                                         if (infoArea != null) {
                                                            id = R.id.memoArea;
                                                            LinearLayout memoArea = ViewBindings.findChildViewById(rootView, R.id.memoArea);
                                                            if (memoArea != null) {
                                                               id = R.id.nameLayout;
                                                               LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, R.id.nameLayout);
                                                               if (nameLayout != null) {
                                                                  id = R.id.nameErrorLayout;
                                                                  LinearLayout nameErrorLayout = ViewBindings.findChildViewById(rootView, R.id.nameErrorLayout);
                                                                  if (nameErrorLayout != null) {
                                                                     id = R.id.nameRemainLayout;
                                                                     LinearLayout nameRemainLayout = ViewBindings.findChildViewById(rootView, R.id.nameRemainLayout);
                                                                     if (nameRemainLayout != null) {
                                                                        id = R.id.sendCertLayout;
                                                                        LinearLayout sendCertLayout = ViewBindings.findChildViewById(rootView, R.id.sendCertLayout);
                                                                        if (sendCertLayout != null) {
                                                                           id = R.id.sendEmailCertLayout;
                                                                           LinearLayout sendEmailCertLayout = ViewBindings.findChildViewById(rootView, R.id.sendEmailCertLayout);
                                                                           if (sendEmailCertLayout != null) {
                                                                              id = R.id.userPhotoArea;
                                                                              LinearLayout userPhotoArea = ViewBindings.findChildViewById(rootView, R.id.userPhotoArea);
                                                                              if (userPhotoArea != null) {
                                                                                 id = R.id.nameEditLayout;
                                                                                 RelativeLayout nameEditLayout = ViewBindings.findChildViewById(rootView, R.id.nameEditLayout);
                                                                                 if (nameEditLayout != null) {
                                                                                    id = R.id.pictureArea;
                                                                                    RelativeLayout pictureArea = ViewBindings.findChildViewById(rootView, R.id.pictureArea);
                                                                                    if (pictureArea != null) {
                                                                                       id = R.id.pictureEditLayout;
                                                                                       RelativeLayout pictureEditLayout = ViewBindings.findChildViewById(rootView, R.id.pictureEditLayout);
                                                                                       if (pictureEditLayout != null) {
                                                                                          // Third prefixed ID. The search covers all
                                                                                          // descendants, not just direct children, so how
                                                                                          // deeply a view is nested inside this ScrollView
                                                                                          // does not matter to bind.
                                                                                          id = R.id.user_profile_3_scroll_view;
                                                                                          ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.user_profile_3_scroll_view);
                                                                                          if (scrollView != null) {
                                                                                             id = R.id.headerText;
                                                                                             TextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
                                                                                             if (headerText != null) {
                                                                                                id = R.id.subHeaderText;
                                                                                                TextView subHeaderText = ViewBindings.findChildViewById(rootView, R.id.subHeaderText);
                                                                                                if (subHeaderText != null) {
                                                                                                   id = R.id.captionText;
                                                                                                   TextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
                                                                                                   if (captionText != null) {
                                                                                                      id = R.id.certToggle;
                                                                                                      // A layout that replaced one of the toggles with a
                                                                                                      // plain Button or a Switch would still match the ID
                                                                                                      // but fail the cast on assignment.
                                                                                                      ToggleButton certToggle = ViewBindings.findChildViewById(rootView, R.id.certToggle);
                                                                                                      if (certToggle != null) {
                                                                                                         id = R.id.emailCertToggle;
                                                                                                         ToggleButton emailCertToggle = ViewBindings.findChildViewById(rootView, R.id.emailCertToggle);
                                                                                                         if (emailCertToggle != null) {
                                                                                                            id = R.id.birthDayText;
                                                                                                            // The TextView lookups run to the end of the chain.
                                                                                                            // Because the cast accepts subclasses, a view whose
                                                                                                            // class extends TextView, such as an EditText or a
                                                                                                            // Button, would also pass.
                                                                                                            TextView birthDayText = ViewBindings.findChildViewById(rootView, R.id.birthDayText);
                                                                                                            if (birthDayText != null) {
                                                                                                               id = R.id.birthTitleText;
                                                                                                               TextView birthTitleText = ViewBindings.findChildViewById(rootView, R.id.birthTitleText);
                                                                                                               if (birthTitleText != null) {
                                                                                                                  id = R.id.emailText;
                                                                                                                  TextView emailText = ViewBindings.findChildViewById(rootView, R.id.emailText);
                                                                                                                  if (emailText != null) {
                                                                                                                     id = R.id.emailTitleText;
                                                                                                                     TextView emailTitleText = ViewBindings.findChildViewById(rootView, R.id.emailTitleText);
                                                                                                                     if (emailTitleText != null) {
                                                                                                                        id = R.id.genderText;
                                                                                                                        TextView genderText = ViewBindings.findChildViewById(rootView, R.id.genderText);
                                                                                                                        if (genderText != null) {
                                                                                                                           id = R.id.genderTitleText;
                                                                                                                           TextView genderTitleText = ViewBindings.findChildViewById(rootView, R.id.genderTitleText);
                                                                                                                           if (genderTitleText != null) {
                                                                                                                              id = R.id.introTitleText;
                                                                                                                              TextView introTitleText = ViewBindings.findChildViewById(rootView, R.id.introTitleText);
                                                                                                                              if (introTitleText != null) {
                                                                                                                                 id = R.id.memoDescriptionText;
                                                                                                                                 TextView memoDescriptionText = ViewBindings.findChildViewById(rootView, R.id.memoDescriptionText);
                                                                                                                                 if (memoDescriptionText != null) {
                                                                                                                                    id = R.id.memoMaxCountText;
                                                                                                                                    TextView memoMaxCountText = ViewBindings.findChildViewById(rootView, R.id.memoMaxCountText);
                                                                                                                                    if (memoMaxCountText != null) {
                                                                                                                                       id = R.id.memoTitleText;
                                                                                                                                       TextView memoTitleText = ViewBindings.findChildViewById(rootView, R.id.memoTitleText);
                                                                                                                                       if (memoTitleText != null) {
                                                                                                                                          id = R.id.memoWriteCountText;
                                                                                                                                          TextView memoWriteCountText = ViewBindings.findChildViewById(rootView, R.id.memoWriteCountText);
                                                                                                                                          if (memoWriteCountText != null) {
                                                                                                                                             id = R.id.nameErrorText;
                                                                                                                                             TextView nameErrorText = ViewBindings.findChildViewById(rootView, R.id.nameErrorText);
                                                                                                                                             if (nameErrorText != null) {
                                                                                                                                                id = R.id.nameRemainText;
                                                                                                                                                TextView nameRemainText = ViewBindings.findChildViewById(rootView, R.id.nameRemainText);
                                                                                                                                                if (nameRemainText != null) {
                                                                                                                                                   id = R.id.sendCertText;
                                                                                                                                                   TextView sendCertText = ViewBindings.findChildViewById(rootView, R.id.sendCertText);
                                                                                                                                                   if (sendCertText != null) {
                                                                                                                                                      id = R.id.sendEmailCertText;
                                                                                                                                                      TextView sendEmailCertText = ViewBindings.findChildViewById(rootView, R.id.sendEmailCertText);
                                                                                                                                                      // The last check; reaching its body means every
                                                                                                                                                      // lookup above returned a non-null view of the
                                                                                                                                                      // expected type.
                                                                                                                                                      if (sendEmailCertText != null) {
                                                                                                                                                         // Arguments go in the constructor's parameter order.
                                                                                                                                                         // The root is cast to LinearLayout only here, after
                                                                                                                                                         // all lookups. A root of another ViewGroup class
                                                                                                                                                         // that holds every child therefore fails at this
                                                                                                                                                         // point, with ClassCastException, rather than at the
                                                                                                                                                         // start.
                                                                                                                                                         return new UserProfileBinding3(
                                                                                                                                                            (LinearLayout)rootView,
                                                                                                                                                            logoutButton,
                                                                                                                                                            pwChangeButton,
                                                                                                                                                            withdrawButton,
                                                                                                                                                            emailEdit,
                                                                                                                                                            introductionEdit,
                                                                                                                                                            memoEdit,
                                                                                                                                                            nameText,
                                                                                                                                                            nameEdit,
                                                                                                                                                            phoneEdit,
                                                                                                                                                            infoImage,
                                                                                                                                                            nameEditIcon,
                                                                                                                                                            photoImage,
                                                                                                                                                            pictureEditIcon,
                                                                                                                                                            birthArea,
                                                                                                                                                            certArea,
                                                                                                                                                            emailArea,
                                                                                                                                                            genderArea,
                                                                                                                                                            infoArea,
                                                                                                                                                            memoArea,
                                                                                                                                                            nameLayout,
                                                                                                                                                            nameErrorLayout,
                                                                                                                                                            nameRemainLayout,
                                                                                                                                                            sendCertLayout,
                                                                                                                                                            sendEmailCertLayout,
                                                                                                                                                            userPhotoArea,
                                                                                                                                                            nameEditLayout,
                                                                                                                                                            pictureArea,
                                                                                                                                                            pictureEditLayout,
                                                                                                                                                            scrollView,
                                                                                                                                                            headerText,
                                                                                                                                                            subHeaderText,
                                                                                                                                                            captionText,
                                                                                                                                                            certToggle,
                                                                                                                                                            emailCertToggle,
                                                                                                                                                            birthDayText,
                                                                                                                                                            birthTitleText,
                                                                                                                                                            emailText,
                                                                                                                                                            emailTitleText,
                                                                                                                                                            genderText,
                                                                                                                                                            genderTitleText,
                                                                                                                                                            introTitleText,
                                                                                                                                                            memoDescriptionText,
                                                                                                                                                            memoMaxCountText,
                                                                                                                                                            memoTitleText,
                                                                                                                                                            memoWriteCountText,
                                                                                                                                                            nameErrorText,
                                                                                                                                                            nameRemainText,
                                                                                                                                                            sendCertText,
                                                                                                                                                            sendEmailCertText
                                                                                                                                                         );
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null, with id naming it. For example, if the layout
      // lacks emailEdit, the three button lookups succeed, id is set to the emailEdit ID, and that
      // search returns null. Control then falls past every remaining block to here, with id still
      // equal to that ID. getResourceName turns the integer into a readable name in the
      // package:type/entry form, ending in id/emailEdit here, so the message names the view
      // instead of a number.
      String resourceName = rootView.getResources().getResourceName(id);
      // The method ends by throwing and never returns null, which is how bind keeps its non-null
      // result. Callers that catch only ClassCastException will not catch this
      // NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates the layout with no parent, so the root gets no layout parameters from a parent and
    * is not attached anywhere. To show it, the caller must add the root to a view hierarchy
    * itself.
    */
   @NonNull
   public static UserProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and false. The null parent is never dereferenced, because
      // addView is reached only when attachToParent is true.
      return inflate(inflater, null, false);
   }

   /**
    * Inflates the layout and binds it in one step. If attachToParent is true, parent must be
    * non-null, because addView is called on it. With false, parent may be null and is used only
    * during inflation.
    */
   @NonNull
   public static UserProfileBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, whatever attachToParent says. Passing parent
      // still lets the inflater build layout parameters for the root from the parent's type. The
      // returned View is therefore the layout's own root, which is what bind needs. Had the
      // inflater attached it, inflate would have returned the parent instead.
      View root = inflater.inflate(R.layout.user_profile_3, parent, false);
      // Attaching is done here by hand so that root stays the layout's own view when it reaches
      // bind.
      if (attachToParent) {
         // Added before bind runs, so if bind then throws, the root has already been added to
         // parent.
         parent.addView(root);
      }

      // The freshly inflated root goes through the same checks as any other root. A layout file
      // that drops a required view therefore fails here, at inflation time, not later when a field
      // is used.
      return bind(root);
   }

   /**
    * Required by the ViewBinding interface. Returning LinearLayout instead of View is allowed as a
    * covariant override.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the same root that was passed to bind, never a copy, so attaching, removing or
      // measuring it affects the views held by every field.
      return this.rootView;
   }
}
