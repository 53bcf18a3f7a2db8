package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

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
        if (new File(entry, pkg + "/AuthCodeBinding.class").exists() || new File(entry, pkg).isDirectory()) {
          files = new File(entry, pkg).listFiles();
          break;
        }
      }
      if (files == null) continue;
      for (File f : files) {
        String name = f.getName();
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
            binding = m.invoke(null, inflater(), new FrameLayout(RuntimeEnvironment.getApplication()));
          }
          if (((ViewBinding) binding).getRoot() == null) failures.add(cls.getSimpleName() + ": no root");
        } catch (InvocationTargetException e) {
          failures.add(cls.getSimpleName() + ": " + e.getCause());
        }
      }
    }
    assertTrue("no binding classes found", count > 0);
    assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures), failures.isEmpty());
  }
}
