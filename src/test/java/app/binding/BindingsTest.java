/*
 * Runs the app's view-binding classes under Robolectric: one test pins a binding's view ids to
 * fixed numbers, one finds and inflates every binding class on the class path, and one lays out
 * the opening-hours day picker 320 px wide and checks the day labels.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrarix.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's layouts, inflated through the app's own binding classes. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  private static LayoutInflater inflater() {
    return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
  }

  @Test
  public void literalLayoutAndViewIdsKeepTheirValues() {
    // AuthCodeBinding inflates layout 2131558463-style literals and looks its views up by literal ids.
    AuthCodeBinding binding = AuthCodeBinding.inflate(inflater());
    // The expected ids are literal numbers, so any change to the generated resource ids fails this
    // test even when the layout is unchanged.
    assertEquals(2131362904, binding.authCodeCloseImage.getId());
    assertEquals(2131362906, binding.authCodePhoneDeleteImage.getId());
    assertTrue(binding.getRoot().findViewById(2131364606) == binding.authCodeCheckButton);
  }

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    List<String> failures = new ArrayList<>();
    int count = 0;
    for (String pkg : new String[] {"app/binding", "com/zenrarix/android/binding"}) {
      File[] files = null;
      for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
        // The first class-path entry that holds this package as a directory is listed, and later
        // entries are not searched.
        if (new File(entry, pkg + "/AuthCodeBinding.class").exists() || new File(entry, pkg).isDirectory()) {
          files = new File(entry, pkg).listFiles();
          break;
        }
      }
      if (files == null) continue;
      for (File f : files) {
        String name = f.getName();
        // Names such as AuthCodeBinding.class or a name with digits after Binding pass; substring
        // then drops the six characters of ".class" to get the class name.
        if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d+\\.class")) continue;
        Class<?> cls = Class.forName(pkg.replace('/', '.') + "." + name.substring(0, name.length() - 6));
        if (!ViewBinding.class.isAssignableFrom(cls)) continue;
        count++;
        try {
          Object binding;
          try {
            Method m = cls.getMethod("inflate", LayoutInflater.class);
            binding = m.invoke(null, inflater());
          } catch (NoSuchMethodException e) {
            // <merge> layouts inflate into a parent
            Method m = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
            // If neither inflate form exists, NoSuchMethodException escapes and the whole test
            // errors instead of recording a failure.
            binding = m.invoke(null, inflater(), new FrameLayout(RuntimeEnvironment.getApplication()));
          }
          if (((ViewBinding) binding).getRoot() == null) failures.add(cls.getSimpleName() + ": no root");
        } catch (InvocationTargetException e) {
          // Only exceptions thrown inside inflate are collected, by their cause, so one bad layout
          // does not hide the others.
          failures.add(cls.getSimpleName() + ": " + e.getCause());
        }
      }
    }
    assertTrue("no binding classes found", count > 0);
    assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures), failures.isEmpty());
  }

  /** The filter popup's opening-hours picker: each day button shows its whole name, none on top of another. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theOpeningHoursDaysShowTheirNames() {
    SearchPopupTimeBinding b = SearchPopupTimeBinding.inflate(inflater());
    TextView[] days = {b.monText, b.tueText, b.wedText, b.thuText, b.friText, b.satText, b.sunText};
    // The fourth label carries an extra suffix in parentheses, making it the widest text the fit
    // check sees.
    String[] names = {"월요일", "화요일", "수요일", "목요일 (오늘)", "금요일", "토요일", "일요일"};
    for (int i = 0; i < days.length; i++) days[i].setText(names[i]);
    // Width is exactly 320 px and height unconstrained, so the layout wraps to its content and
    // only horizontal space is tight.
    b.getRoot().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    b.getRoot().layout(0, 0, b.getRoot().getMeasuredWidth(), b.getRoot().getMeasuredHeight());
    Rect[] boxes = new Rect[days.length];
    for (int i = 0; i < days.length; i++) {
      TextView d = days[i];
      boxes[i] = new Rect(0, 0, d.getWidth(), d.getHeight());
      b.getRoot().offsetDescendantRectToMyCoords(d, boxes[i]);
      // A label fits when the width left after its compound paddings is at least the measured text
      // width, measured here under native graphics mode.
      assertTrue(names[i] + " " + boxes[i], d.getWidth() - d.getTotalPaddingLeft() - d.getTotalPaddingRight() >= d.getPaint().measureText(names[i])
          && d.getHeight() > 0 && boxes[i].right <= 320);
      // Each label is checked against all earlier ones, so all 21 pairs of the seven days are
      // tested for overlap.
      for (int j = 0; j < i; j++) assertTrue(names[j] + " " + boxes[j] + " / " + names[i] + " " + boxes[i], !Rect.intersects(boxes[j], boxes[i]));
    }
  }
}
