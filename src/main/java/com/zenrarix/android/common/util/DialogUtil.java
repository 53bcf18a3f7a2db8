/*
 * Static helpers that build and show Android dialogs and toasts: confirm dialogs with one or two
 * buttons, a list dialog, a year-only date picker, and one shared loading dialog. The loading
 * dialog lives in static fields together with the context it was made for. showProgressDialog
 * creates or reuses it, setMessage and setProgressDialogMessage change its text, and
 * dismissProgressDialog hides it while keeping the instance for reuse. LoadingTask and ToastTask
 * are AsyncTasks whose background step only posts work to a main-looper handler, so the dialog and
 * the toast are touched on the UI thread.
 */
package com.zenrarix.android.common.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog;
import com.zenrarix.android.common.util.adapter.DialogAdapter;
import com.zenrarix.android.common.util.model.DialogListData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

/** a class of util to dialog */
public class DialogUtil {

  public static Handler handler =
      new Handler(Looper.getMainLooper()) {
        public void HandleMessage(Message msg) {}
      };

  public static DialogUtil singleton = null;
  /**
   * One loading dialog shared by all callers; it is null until first created and is rebuilt when
   * showProgressDialog gets a different context.
   */
  private static LoadingDialog progressDialog;
  /** Context the shared dialog was created with. */
  private static Context progressDialogContext;
  /**
   * Each dataPickerOnlyYear call replaces this, and the date-change listener reads the field when
   * it fires.
   */
  static DatePickerDialog dpd;

  /** 달력 생성 */
  private static DatePickerDialog dataPickerOnlyYear(
      Context context, DatePickerDialog.OnDateSetListener listener) {
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    // The day is fixed at 1; once the day and month spinners are hidden below, the listener
    // normally gets the picked year with the current month and day 1.
    dpd = new DatePickerDialog(context, listener, year, month, 1);

    // init swaps the picker's change listener for one that only resets the title, which keeps the
    // year prompt after each scroll.
    dpd.getDatePicker()
        .init(
            year,
            month,
            1,
            (view, year1, monthOfYear, dayOfMonth) -> {
              dpd.setTitle("년도 선택");
            });

    // The range runs from now back to the same month, day and time in 1900; only the year of the
    // minimum is changed.
    Calendar maxCalendar = Calendar.getInstance();
    dpd.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());

    Calendar minCalendar = Calendar.getInstance();
    minCalendar.set(Calendar.YEAR, 1900);
    dpd.getDatePicker().setMinDate(minCalendar.getTimeInMillis());

    dpd.setTitle("년도 선택");

    // 일/월 스피너를 숨겨 년도만 선택하게 한다.
    try {
      // Finds the dialog's private picker field by name; any reflection failure is swallowed, and
      // the dialog comes back with every spinner visible.
      Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
      for (Field datePickerDialogField : datePickerDialogFields) {
        if (datePickerDialogField.getName().equals("mDatePicker")) {
          datePickerDialogField.setAccessible(true);
          DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
          Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
          for (Field datePickerField : datePickerFields) {
            // getIdentifier returns 0 for an unknown id, and findViewById may return null; either
            // way that spinner stays shown.
            final int daySpinnerId =
                Resources.getSystem().getIdentifier("day", "id", "android");
            if (daySpinnerId != 0) {
              View daySpinner = datePicker.findViewById(daySpinnerId);
              if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
              }
            }

            final int monthSpinnerId =
                Resources.getSystem().getIdentifier("month", "id", "android");
            if (monthSpinnerId != 0) {
              View monthSpinner = datePicker.findViewById(monthSpinnerId);
              if (monthSpinner != null) {
                monthSpinner.setVisibility(View.GONE);
              }
            }
          }
        }
      }
    } catch (Exception ex) {
    }
    return dpd;
  }

  /** 로딩 다이얼로그를 닫는다. */
  public static void dismissProgressDialog(Context context) {
    // Only hides the dialog; the instance and its message stay for reuse by a later
    // showProgressDialog with the same context.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /** 프로그래스 다이얼로그를 가져온다. */
  static LoadingDialog getProgressDialog() {
    return progressDialog;
  }

  /** 메세지 출력 */
  public static void failToast(Context context) {
    // ToastTask posts the fixed error toast through the main-looper handler, so the toast is shown
    // on the UI thread.
    new ToastTask().execute(context);
  }

  /** a instance of DialogUtil */
  public static DialogUtil getInstance() {
    if (singleton == null) {
      singleton = new DialogUtil();
    }

    return singleton;
  }

  /** 리스트가 추가된 다이얼로그 뷰 생성 */
  private static View getItemView(
      Context context,
      ArrayList<DialogListData> items,
      AdapterView.OnItemClickListener onItemClickListener) {
    // Inflated without a parent; the layout must hold both lv_dialog and the btn_ok that
    // showSelectDialog looks up.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_with_list, null, false);

    ListView listView = view.findViewById(R.id.lv_dialog);
    DialogAdapter dialogAdapter = new DialogAdapter(context, items);
    listView.setAdapter(dialogAdapter);
    listView.setOnItemClickListener(onItemClickListener);

    return view;
  }

  /**
   * Replaces any earlier dialog without dismissing it and records the context, which
   * showProgressDialog compares by reference.
   */
  public static void initLoadingDialog(Context context, String message) {
    progressDialog = new LoadingDialog(context, message);
    progressDialogContext = context;
  }

  /**
   * 로딩 메세지의 텍스트를 변경하고, 다이얼로그가 없으면 새로 띄운다.
   *
   * @param content 표시할 메세지
   */
  public static void setMessage(Context context, String content) {
    // Changes an existing dialog's text whether or not it is showing; only when none exists does
    // it create and show one.
    if (progressDialog != null) {
      progressDialog.setMessage(content);
    } else {
      showProgressDialog(context, content);
    }
  }

  /**
   * 로딩 메세지 변경
   *
   * @param message 표시할 메세지
   */
  public static void setProgressDialogMessage(String message) {
    // Unlike setMessage, does nothing if no dialog exists yet.
    if (progressDialog != null) {
      progressDialog.setMessage(message);
    }
  }

  /** 달력 출력 */
  public static void showDateDialog(Context context, DatePickerDialog.OnDateSetListener listener) {

    DatePickerDialog ad = dataPickerOnlyYear(context, listener);

    ad.show();
  }

  /**
   * 메세지와 확인 버튼을 띄우는 다이얼로그.
   *
   * @param context the context
   * @param strMessage the message to show
   */
  public static void showDialog(Context context, String strMessage) {
    // Not cancelable, so back press and outside touch are ignored and only the confirm button
    // closes it.
    new AlertDialog.Builder(context)
        .setMessage(strMessage)
        .setCancelable(false)
        .setPositiveButton("확인", (di, which) -> di.dismiss())
        .show();
  }

  /** 확인 버튼 라스너 설정하고 다이얼로그 출력한다. */
  public static void showDialog(
      Context context,
      String strMessage,
      String strPositive,
      DialogInterface.OnClickListener positiveListener) {
    new AlertDialog.Builder(context)
        .setMessage(strMessage)
        .setPositiveButton(strPositive, positiveListener)
        .setCancelable(false)
        .show();
  }

  /**
   * Back press or outside touch calls the negative listener with BUTTON_NEGATIVE, so cancelling is
   * handled like tapping the negative button.
   */
  public static void showDialogCanCancel(
      Context context,
      String strMessage,
      String strPositive,
      DialogInterface.OnClickListener positiveListener,
      String strNegartive,
      DialogInterface.OnClickListener negartiveListener) {
    new AlertDialog.Builder(context)
        .setMessage(strMessage)
        .setPositiveButton(strPositive, positiveListener)
        .setNegativeButton(strNegartive, negartiveListener)
        .setOnCancelListener(dialog -> negartiveListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE))
		.setCancelable(true)
        .show();
  }
  /**
   * 확인 버튼과 취소 버튼 라스너 설정하고 다이얼로그를 출력한다.
   *
   * @param strPositive 확인 버튼 문자열
   * @param positiveListener 확인 버튼 리스너
   * @param strNegartive 취소 버튼 문자열
   * @param negartiveListener 취소 버튼 리스너
   */
  public static void showDialog(
      Context context,
      String strMessage,
      String strPositive,
      DialogInterface.OnClickListener positiveListener,
      String strNegartive,
      DialogInterface.OnClickListener negartiveListener) {
    // Same buttons as showDialogCanCancel but not cancelable, so the user must tap one of them.
    new AlertDialog.Builder(context)
        .setMessage(strMessage)
        .setPositiveButton(strPositive, positiveListener)
        .setNegativeButton(strNegartive, negartiveListener)
        .setCancelable(false)
        .show();
  }

  /** 프로그래스 다이얼로그를 보여준다. */
  public static void showProgressDialog(Context context, String msg) {
    // A null context shows nothing and leaves the shared dialog as it is.
    if (context != null) {
      // msg is used only when the dialog is created for this context. An existing dialog keeps its
      // earlier message.
      if (progressDialog == null || progressDialogContext != context) {
        initLoadingDialog(context, msg);
      }
      // A dialog that is already showing is dismissed and shown again, so repeated calls still
      // leave one visible dialog.
      if (progressDialog.isShowing()) {
        dismissProgressDialog(context);
      }
      progressDialog.show();
    }
  }

  /** 리스트로 다이얼로그 출력 */
  public static void showSelectDialog(
      Context context,
      ArrayList<DialogListData> items,
      AdapterView.OnItemClickListener onItemClickListener) {
    // This code closes the dialog only from the OK button; item clicks go only to the caller's
    // listener.
    Dialog dialog = new Dialog(context);

    View view = getItemView(context, items, onItemClickListener);
    Button btnOk = view.findViewById(R.id.btn_ok);
    btnOk.setText("확인");
    btnOk.setOnClickListener(v -> dialog.dismiss());

    dialog.setContentView(view);
    dialog.show();
  }

  /**
   * Expects params [Context, String] in that order. It shows the shared dialog on the UI thread,
   * creating it from these when needed.
   */
  public static class LoadingTask extends AsyncTask<Object, Void, Void> {

    @Override
    protected Void doInBackground(Object... strArrays) {
      // Index 0 must be a Context and index 1 a String, or these casts throw on the background
      // thread.
      Context context = (Context) strArrays[0];
      String msg = (String) strArrays[1];
      handler.post(() -> showProgressDialog(context, msg));

      return null;
    }
  }

  public static class ToastTask extends AsyncTask<Object, Void, Void> {

    @Override
    protected Void doInBackground(Object... strArrays) {
      Context context = (Context) strArrays[0];
      handler.post(
          () -> Toast.makeText(context, "일시적 오류 입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show());
      return null;
    }
  }
}
