/*
 * Builds a full-screen translucent message dialog with an optional title, an optional circular
 * image loaded from a URL, either a message body or two point texts, and one or two buttons. The
 * constructors only store strings, listeners and flags. onCreate inflates the layout and uses
 * those values to choose which sections and buttons appear. Which listeners are set decides the
 * buttons: with none there is one button that only closes the dialog, with only a left listener
 * its text goes on the right button, and with a right listener both buttons appear. Button clicks
 * go through onClick, which runs the stored listener and then dismisses. A failed image load posts
 * to a main-looper handler that puts a gray circular placeholder in the image view instead.
 */
package com.zenrarix.android.common.customview.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenrarix.R;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.ResizeTransformation;

public class MessageDialog extends Dialog implements View.OnClickListener {


    /**
     * The only message code sent; the handler does not read what or obj.
     */
    private static final int HANDLE_WHAT_IMAGE_LOADFAILE = 0;
    Button btnLeft, btnRight;

    LinearLayout llImageArea ;
    ImageView ivImage ;
    ImageView ivClose ;

    /**
     * Empty-string defaults matter: an empty title hides the title view, and empty button texts
     * fall back to string resources in onCreate.
     */
    String mStrTitle = "", mStrMessage = "", mStrPointAdd = "", mStrPointUse="";
    String mStrLeftButtonText = "", mStrRightButtonText = "";
    Context mContext;
    /**
     * Whether each listener is null decides the button layout in onCreate and the click routing in
     * onClick.
     */
    View.OnClickListener mLeftLitener = null, mRightLitener = null;

    /**
     * isPoint switches the body from the message to the two point texts.
     */
    boolean isPoint = false, isAppReview = false;
    boolean isImageVisible = false ;

    LinearLayout llMessage, llPoint;
    TextView tvTitle, tvMessage, tvPointAdd, tvPointUse;

    /**
     * Loaded only when isImageVisible is true.
     */
    String strImageUrl = "";

    /**
     * Runs on the main thread for any message it receives. It loads the gray color resource as a
     * drawable, cropped to a circle, into ivImage in place of the failed image.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {


            Glide.with(mContext)
                    .load(ContextCompat.getDrawable(mContext,R.color.dcgray))
                    .transform(new CircleTransform(mContext)
                    ).into(ivImage);
        }
    };


    /**
     * Message only, with no listeners, so onCreate shows a single button that just closes the
     * dialog.
     */
    public MessageDialog(Context context, String msg) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrMessage = msg;
    }

    /**
     * ivClose is bound in onCreate, so this must run after the dialog has been created;
     * show(boolean) calls show first for that reason.
     */
    public void setCloseVisible(boolean isVis){

        if(isVis){
            ivClose.setVisibility(View.VISIBLE);
        }else{
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * When isImage is true, the image area is shown, strUrl is loaded into it, and the message is
     * rendered as HTML.
     */
    public MessageDialog(Context context, boolean isImage, String strUrl, String msg,String leftmsg, View.OnClickListener lLitener, String rightMsg, View.OnClickListener rListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrMessage = msg;
        mLeftLitener = lLitener;
        mRightLitener = rListener;
        mStrLeftButtonText = leftmsg;
        mStrRightButtonText = rightMsg;

        strImageUrl = strUrl;
        isImageVisible = isImage;
    }

    /**
     * Listeners without button texts; onCreate fills in labels from string resources.
     */
    public MessageDialog(Context context, String msg, View.OnClickListener lLitener, View.OnClickListener rListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrMessage = msg;
        mLeftLitener = lLitener;
        mRightLitener = rListener;
    }
    public MessageDialog(Context context, String msg, String leftmsg, View.OnClickListener lLitener, String rightMsg, View.OnClickListener rListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrMessage = msg;
        mLeftLitener = lLitener;
        mRightLitener = rListener;
        mStrLeftButtonText = leftmsg;
        mStrRightButtonText = rightMsg;
    }

    /**
     * Same as the title-and-buttons constructor, but it also stores isReview.
     */
    public MessageDialog(Context context, String msg,String title, String leftmsg, View.OnClickListener lLitener, String rightMsg, View.OnClickListener rListener,boolean isReview) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrTitle = title;
        mStrMessage = msg;
        mLeftLitener = lLitener;
        mRightLitener = rListener;
        mStrLeftButtonText = leftmsg;
        mStrRightButtonText = rightMsg;
        isAppReview = isReview;
    }


    public MessageDialog(Context context, String msg,String title, String leftmsg, View.OnClickListener lLitener, String rightMsg, View.OnClickListener rListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrTitle = title;
        mStrMessage = msg;
        mLeftLitener = lLitener;
        mRightLitener = rListener;
        mStrLeftButtonText = leftmsg;
        mStrRightButtonText = rightMsg;
    }

    /**
     * No listeners are set, so onCreate shows one button with a hard-coded label, and leftmsg is
     * not displayed.
     */
    public MessageDialog(Context context, String msg,String title,String leftmsg) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrMessage = msg;
        mStrTitle = title;
        mStrLeftButtonText = leftmsg;
    }
    /**
     * With only a left listener, leftmsg is shown on the right button, and that button's click
     * reaches the listener through onClick.
     */
    public MessageDialog(Context context, String msg, String leftmsg, View.OnClickListener lLitener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrMessage = msg;
        mLeftLitener = lLitener;
        mStrLeftButtonText = leftmsg;
    }

    /**
     * Its one listener is shown on the right button with the confirm resource as its label.
     */
    public MessageDialog(Context context, String msg, View.OnClickListener lLitener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrMessage = msg;
        mLeftLitener = lLitener;
    }

    /**
     * Point variant: the message body is hidden, and the two strings fill the point texts.
     */
    public MessageDialog(Context context, String strPointAdd,  String strPointUse) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mStrPointAdd = strPointAdd;
        mStrPointUse = strPointUse;

        isPoint = true;

    }
    public MessageDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
    }

    public MessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected MessageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The stored listener runs before the dialog dismisses. The right button falls back to the
     * left listener, because the single-listener layout puts that listener's action on the right
     * button.
     */
    @Override
    public void onClick(View view) {

        switch(view.getId()){
            case R.id.btnLeft:
                if(mLeftLitener!=null){
                    mLeftLitener.onClick(view);
                }
                this.dismiss();
                break;
            case R.id.btnRight:
                if(mRightLitener!=null){
                    mRightLitener.onClick(view);
                }else{
                    if(mLeftLitener!=null){
                        mLeftLitener.onClick(view);
                    }
                }
                this.dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();

        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dims the content behind the dialog to 80%.
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.message_dialog);

        tvPointAdd = findViewById(R.id.tvPointAdd);
        tvPointUse = findViewById(R.id.tvPointUse);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);

        llMessage = findViewById(R.id.llMessage);
        llPoint = findViewById(R.id.llPoint);

        ivClose = findViewById(R.id.ivClose);

        // The close icon dismisses without calling either listener.
        ivClose.setOnClickListener(view -> this.dismiss());

        llImageArea = findViewById(R.id.llImageArea);
        ivImage = findViewById(R.id.ivImage);

        if(isImageVisible){
            llImageArea.setVisibility(View.VISIBLE);

            // Center-crops, clips to a circle, then resizes, and skips Glide's memory cache for
            // this request.
            Glide.with(mContext)
                    .load(strImageUrl)
                    .transform(new CenterCrop(),new CircleTransform(mContext),new ResizeTransformation())
                    .apply(new RequestOptions().skipMemoryCache(true))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //이미지로딩 실패시 처리

                            Message msg = Message.obtain();
                            msg.what=HANDLE_WHAT_IMAGE_LOADFAILE;
                            msg.obj=target;
                            handler.sendMessage(msg);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on ivImage as
                            // usual.
                            return false;
                        }
                    })
                    .into(ivImage);
        }else{

            llImageArea.setVisibility(View.GONE);
        }


        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);

        // Point mode hides the message body and shows only the two point texts.
        if(isPoint){
            llMessage.setVisibility(View.GONE);
            llPoint.setVisibility(View.VISIBLE);

            tvPointAdd.setText(mStrPointAdd);
            tvPointUse.setText(mStrPointUse);
        }else{
            llMessage.setVisibility(View.VISIBLE);
            llPoint.setVisibility(View.GONE);

            //이미지가 있는경우 해당 메세지에 html적용
            if(llImageArea.getVisibility()==View.VISIBLE){


                // The image area was made visible above only when isImageVisible is true, so only
                // the image variant interprets the message as HTML.
                Spanned result = Html.fromHtml(mStrMessage);

                tvMessage.setText(result);

            }else{

                tvMessage.setText(mStrMessage);
            }

        }

        // A present title also sets the right button's text to 16 dip.
        if (mStrTitle.equals("")) {
            tvTitle.setVisibility(View.GONE);

        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mStrTitle);

            btnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        }


        // No listeners: only the right button appears, with a bold hard-coded label. Its click
        // closes the dialog directly instead of going through onClick.
        if (mLeftLitener == null && mRightLitener == null) {
            btnLeft.setVisibility(View.GONE);
            String strConfirm = "확인";
            SpannableString spannableString = new SpannableString(strConfirm);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            btnRight.setText(spannableString);
            btnRight.setOnClickListener(view -> this.dismiss());
        } else if (mLeftLitener != null && mRightLitener == null) {
            btnLeft.setVisibility(View.GONE);

            String strLeftButtonText = mStrLeftButtonText.equals("") ? mContext.getString(R.string.confirm) : mStrLeftButtonText;
            SpannableString spannableString = new SpannableString(strLeftButtonText);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            btnRight.setText(spannableString);
            btnRight.setOnClickListener(this);
        } else if (mStrLeftButtonText != null && mRightLitener != null) {
            btnLeft.setVisibility(View.VISIBLE);

            String strLeftButtonText = mStrLeftButtonText.equals("") ? mContext.getString(R.string.comment_review_dialog_cancel) : mStrLeftButtonText;
            String strRightButtonText = mStrRightButtonText.equals("") ? mContext.getString(R.string.confirm) : mStrRightButtonText;

            btnLeft.setText(strLeftButtonText);

            SpannableString spannableString = new SpannableString(strRightButtonText);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            btnRight.setText(spannableString);

            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Showing first runs onCreate, which binds ivClose before setCloseVisible uses it.
     */
    public void show(boolean isCloseVisible) {
        show();
        setCloseVisible(isCloseVisible);
    }

    /**
     * Sets plain text, not HTML, and needs tvMessage bound by onCreate.
     */
    public void setMessage(String msg){
        tvMessage.setText(msg);
    }
}
