package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;
import stub.server.StubServer;
import com.cyvidex.coow.base.ApiClient;

/**
 * Runs the app under Robolectric and walks it with a steps file (see ./start). Not a test: its name is outside
 * Surefire's default includes, so it runs only with -Dtest=StartApp. System properties: steps (file), activity (class
 * to start instead of the manifest's MAIN/LAUNCHER one, ".Name" = app package), data (a link the first activity is
 * opened with, as another app would), qualifiers (e.g. w411dp-h891dp-xhdpi). Steps: see ./start and the README; after
 * each step the screen is printed and drawn to target/screens/step-N.png.
 * CO: the backend replacement runs in this JVM (StubServer.shared(), its URL in mss.server.url), the user allows the
 * permissions the manifest asks for, and each step waits for the app's network calls to be answered; with mss.pick.image
 * (image files, comma-separated) MediaStore holds those files, so PictureSelector's gallery offers them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real drawing, for `shot`; LEGACY would give blank PNGs (text output still works)
public class StartApp {
  /** One entry of the back stack: the activity's controller, the intent it got, its request code (-1: none). */
  record Screen(ActivityController<? extends Activity> c, Intent intent, int requestCode) {}

  static {
    System.setProperty("mss.server.url", StubServer.shared().url()); // before the app makes its first call
  }

  private final Deque<Screen> stack = new ArrayDeque<>();
  private Application app;
  private int toastsSeen;
  private int step;

  @Test
  public void run() throws Exception {
    String qualifiers = System.getProperty("qualifiers", "w411dp-h891dp-xhdpi"); // a phone, as NE has it
    RuntimeEnvironment.setQualifiers("+zh-rCN"); // the device speaks the programs' Chinese (Robolectric's is English): the libraries' words too
    if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers("+" + qualifiers);
    app = RuntimeEnvironment.getApplication(); // Robolectric made it from the manifest's <application android:name>
    System.out.println("application: " + app.getClass().getName() + "   (server: " + System.getProperty("mss.server.url") + ")");
    String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
    if (asked != null) shadowOf(app).grantPermissions(asked); // the user allows them
    if (!System.getProperty("mss.pick.image", "").isEmpty()) Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    pictures();
    String first = System.getProperty("activity", "");
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    if (first.isEmpty()) {
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
      if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest: give -Dactivity=");
      first = Objects.requireNonNullElse(found.get(0).activityInfo.targetActivity, found.get(0).activityInfo.name); // alias?
    }
    System.out.println("\n== start");
    String data = System.getProperty("data", "");
    if (!data.isEmpty()) launch = new Intent(Intent.ACTION_VIEW, Uri.parse(data)); // a link, as another app opens it
    start(launch.setClassName(app, first.startsWith(".") ? app.getPackageName() + first : first), -1);
    show();
    shot("step-0");
    String steps = System.getProperty("steps", "");
    for (String line : steps.isEmpty() ? List.<String>of() : Files.readAllLines(Path.of(steps))) {
      line = line.strip();
      if (line.isEmpty() || line.startsWith("#")) continue;
      System.out.println("\n== " + line);
      if (stack.isEmpty()) throw new IllegalStateException("the app has closed");
      String[] w = line.split("\\s+", 3);
      switch (w[0]) {
        case "tap" -> touched(view(w[1])).performClick();
        case "long" -> (w.length > 2 ? row(view(w[1]), Integer.parseInt(w[2])) : view(w[1])).performLongClick();
        case "type" -> ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : ""); // EditText, or a view typed into by its own key pad
        case "enter" -> { TextView t = (TextView) view(w[1]); t.onEditorAction(t.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION); } // the key pad's action key
        case "item" -> item(view(w[1]), Integer.parseInt(w[2]));
        case "wheel" -> wheel(w.length > 2 ? view(w[1]) : dialogs().get(dialogs().size() - 1).getWindow().getDecorView(), Integer.parseInt(w[w.length - 1]));
        case "back" -> back();
        case "wait" -> { // the app's clock, and the real one for its background threads (AsyncTask)
          Thread.sleep(Long.parseLong(w[1]));
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1])));
        }
        case "shot" -> shot(w[1]);
        default -> throw new IllegalArgumentException("unknown step: " + line);
      }
      show();
      shot("step-" + ++step);
    }
  }

  /** Builds and resumes the activity an intent names (as Android would, the one below is paused, then stopped). */
  private void start(Intent intent, int requestCode) throws Exception {
    ComponentName cn = intent.getComponent();
    ResolveInfo r = cn != null ? null : app.getPackageManager().resolveActivity(intent, 0);
    if (cn == null && r == null) { System.out.println("(started outside the app, ignored: " + intent + ")"); return; }
    String cls = cn != null ? cn.getClassName() : r.activityInfo.name;
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) stack.forEach(s -> s.c().get().finish());
    Screen below = stack.peek();
    if (below != null) below.c().pause();
    stack.push(new Screen(Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup(), intent, requestCode));
    if (below != null) below.c().saveInstanceState(new Bundle()).stop();
  }

  /** The finishing top activity leaves the stack; the one below restarts, gets the result if it asked, resumes. */
  private void finishTop() {
    Screen done = stack.pop();
    Activity a = done.c().get();
    done.c().pause();
    Screen below = stack.peek();
    if (below != null) {
      below.c().restart();
      if (done.requestCode() >= 0)
        shadowOf(below.c().get()).callOnActivityResult(done.requestCode(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
      below.c().resume().topActivityResumed(true);
    }
    done.c().stop().destroy();
  }

  /** Back goes to the top showing dialog, else to the activity (which may finish). */
  private void back() {
    List<Dialog> ds = dialogs();
    if (!ds.isEmpty()) { ds.get(ds.size() - 1).onBackPressed(); return; }
    stack.peek().c().get().onBackPressed(); // OnBackPressedDispatcher (fragments, callbacks), else finish()
  }

  private void item(View list, int position) {
    if (list instanceof androidx.viewpager.widget.ViewPager vp) vp.setCurrentItem(position); // as a swipe (or its tab) would
    else if (list instanceof AdapterView<?> av) av.performItemClick(row(av, position), position, av.getItemIdAtPosition(position));
    else row(list, position).performClick();
  }

  /** The row at a position of a list (RecyclerView, AdapterView, or a view holding one, e.g. a banner), brought into view; a flipper's page. */
  private View row(View list, int position) {
    if (list instanceof RecyclerView rv) {
      rv.scrollToPosition(position);
      idle();
      RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
      if (h == null) throw new IllegalStateException("no item view at " + position);
      return h.itemView;
    } else if (list instanceof AdapterView<?> av) {
      av.setSelection(position);
      idle();
      return av.getChildAt(position - av.getFirstVisiblePosition());
    } else if (list instanceof ViewAnimator va) { // a ViewFlipper (a notices marquee): that page, and the view in it that is tapped
      va.setDisplayedChild(position);
      return clickable(va.getCurrentView());
    } else if (list instanceof ViewGroup g && innerList(g) != null) {
      return row(innerList(g), position);
    } else throw new IllegalArgumentException("not a RecyclerView, AdapterView, ViewFlipper or ViewPager: " + list);
  }

  /** Where a tap on a view lands: the view if it is clickable, else the nearest clickable view around it (a row's text: the row). */
  private static View touched(View v) {
    for (View t = v; t != null; t = t.getParent() instanceof View p ? p : null) if (t.isClickable() || t.hasOnClickListeners()) return t;
    return v;
  }

  private static View clickable(View v) {
    if (v.hasOnClickListeners() || !(v instanceof ViewGroup g)) return v;
    for (int i = 0; i < g.getChildCount(); i++) { View c = clickable(g.getChildAt(i)); if (c.hasOnClickListeners()) return c; }
    return v;
  }

  private static RecyclerView innerList(ViewGroup g) {
    for (int i = 0; i < g.getChildCount(); i++) {
      View c = g.getChildAt(i);
      if (c instanceof RecyclerView rv) return rv;
      RecyclerView inner = c instanceof ViewGroup cg ? innerList(cg) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  /** Turns the first wheel (NumberPicker) in a view to a position, as a swipe would: the wheel's listener hears it. */
  private static void wheel(View v, int position) throws ReflectiveOperationException {
    NumberPicker np = wheelIn(v);
    if (np == null) throw new IllegalArgumentException("no wheel in " + v);
    java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
    turn.setAccessible(true);
    turn.invoke(np, position, true);
  }

  private static NumberPicker wheelIn(View v) {
    if (v instanceof NumberPicker np) return np;
    if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) { NumberPicker np = wheelIn(g.getChildAt(i)); if (np != null) return np; }
    return null;
  }

  /**
   * The view with that id name (app's R, else android.R), ID#N the Nth shown one: in the top showing dialog first, then in
   * a showing popup window, then in the activity; a shown view first.
   */
  private View view(String name) {
    String[] p = name.split("#");
    int n = p.length > 1 ? Integer.parseInt(p[1]) : 1;
    int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
    if (id == 0) id = app.getResources().getIdentifier(p[0], "id", "android");
    if (id == 0) throw new IllegalArgumentException("no id named " + p[0]);
    List<View> roots = new ArrayList<>();
    for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
    if (popup() != null) roots.add(popup().getContentView());
    roots.add(stack.peek().c().get().getWindow().getDecorView());
    for (View root : roots) {
      List<View> found = new ArrayList<>();
      shown(root, id, found);
      if (found.size() >= n) return found.get(n - 1);
      if (found.isEmpty() && n == 1 && root.findViewById(id) != null) return root.findViewById(id);
      if (!found.isEmpty()) break;
    }
    throw new IllegalArgumentException("no view " + name + " on this screen");
  }

  private static void shown(View v, int id, List<View> found) {
    if (!v.isShown() || aside(v)) return;
    if (v.getId() == id) found.add(v);
    if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) shown(g.getChildAt(i), id, found);
  }

  /** On a page scrolled sideways out of sight (a pager's other pages): not shown, not printed. */
  private static boolean aside(View v) {
    return v.getParent() instanceof ViewGroup p && v.getWidth() > 0 && (v.getRight() <= p.getScrollX() || v.getLeft() >= p.getScrollX() + p.getWidth());
  }

  /** The popup window showing now, if any (tapped before the activity, printed after it). */
  private static PopupWindow popup() {
    PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return pw != null && pw.isShowing() ? pw : null;
  }

  /** The showing dialogs of the top activity (a dialog left on an activity below stays with it). */
  private List<Dialog> dialogs() {
    Activity top = stack.isEmpty() ? null : stack.peek().c().get();
    return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct() // shown again on a restart: once
        .filter(d -> { Activity owner = owner(d.getContext()); return owner == null || owner == top; }).toList();
  }

  private static Activity owner(android.content.Context c) {
    while (c instanceof android.content.ContextWrapper w && !(c instanceof Activity)) c = w.getBaseContext();
    return c instanceof Activity a ? a : null;
  }

  /** Glide's loads (pictures from the server), on a pool that idle() sees. */
  private static final java.util.concurrent.ThreadPoolExecutor PICTURES = new java.util.concurrent.ThreadPoolExecutor(4, 4, 1,
      java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>());

  /**
   * Glide loads on PICTURES, and waits for a picture up to 30 s instead of its 2.5 s: the replacement answers in this JVM,
   * on a loaded machine the first picture it makes (the QR code of my place code) can take longer, and the load fails for good.
   */
  private void pictures() throws ReflectiveOperationException {
    var executor = com.bumptech.glide.load.engine.executor.GlideExecutor.class.getDeclaredConstructor(java.util.concurrent.ExecutorService.class);
    executor.setAccessible(true); // the constructor Glide keeps for tests
    var onPool = executor.newInstance(PICTURES);
    com.bumptech.glide.Glide.init(app, new com.bumptech.glide.GlideBuilder().setSourceExecutor(onPool).setDiskCacheExecutor(onPool)
        .setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().timeout(30_000)));
  }

  /** Runs the main looper until the app's network calls are answered and Glide's loads done (at most 10 s). */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    for (long end = System.currentTimeMillis() + 10_000; (ApiClient.inFlight() > 0 || PICTURES.getTaskCount() > PICTURES.getCompletedTaskCount())
        && System.currentTimeMillis() < end; ) {
      try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
      shadowOf(Looper.getMainLooper()).idle();
    }
    shadowOf(Looper.getMainLooper()).idle(); // what a load that just ended posted
  }

  /** Robolectric lays views out but draws none: draw some frames so that animations (a pager's slide) settle. */
  private static void frames(View root) {
    if (root.getWidth() == 0) return;
    Canvas c = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      root.draw(c);
    }
  }

  /** Lets the app settle, follows started/finished activities, then prints what the screen shows. */
  private void show() throws Exception {
    idle();
    for (boolean moved = true; moved; idle()) {
      moved = false;
      IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
      if (next != null) { start(next.intent, next.requestCode); moved = true; }
      if (!stack.isEmpty() && stack.peek().c().get().isFinishing()) { finishTop(); moved = true; }
      for (Screen s : List.copyOf(stack)) // finished while not on top (a splash, FLAG_ACTIVITY_CLEAR_TASK): just destroy
        if (s != stack.peek() && s.c().get().isFinishing()) { stack.remove(s); s.c().destroy(); }
    }
    if (stack.isEmpty()) { System.out.println("(app closed)"); return; }
    Activity a = stack.peek().c().get();
    frames(a.getWindow().getDecorView());
    idle(); // what the frames' time started
    System.out.println("activity: " + a.getClass().getName() + "   (back stack: " + stack.size() + ")");
    if (a instanceof FragmentActivity fa)
      for (Fragment f : fa.getSupportFragmentManager().getFragments())
        if (f.isVisible() && !(f instanceof DialogFragment)) System.out.println("fragment: " + f.getClass().getName());
    dump(a.getWindow().getDecorView());
    if (popup() != null) {
      System.out.println("popup:");
      dump(popup().getContentView());
    }
    for (Dialog d : dialogs()) {
      String owner = "";
      if (a instanceof FragmentActivity fa)
        for (Fragment f : fa.getSupportFragmentManager().getFragments())
          if (f instanceof DialogFragment df && df.getDialog() == d) owner = " from " + f.getClass().getName();
      System.out.println("dialog: " + d.getClass().getName() + owner);
      dump(d.getWindow().getDecorView());
    }
    int n = ShadowToast.shownToastCount();
    if (n > toastsSeen) System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + (n - toastsSeen > 1 ? "  (+" + (n - toastsSeen - 1) + " before)" : ""));
    toastsSeen = n;
  }

  /** Visible TextView/Button/EditText texts in layout order, indented by depth (relative to the shallowest). */
  private void dump(View root) {
    List<String> lines = new ArrayList<>();
    collect(root, 0, lines);
    int min = lines.stream().mapToInt(l -> l.length() - l.stripLeading().length()).min().orElse(0);
    lines.forEach(l -> System.out.println("  " + l.substring(min)));
  }

  private void collect(View v, int depth, List<String> lines) {
    if (v.getVisibility() != View.VISIBLE || aside(v)) return;
    if (v instanceof TextView t && (t.length() > 0 || t instanceof EditText)) {
      String hint = t.length() == 0 && t.getHint() != null ? "  (hint: " + t.getHint() + ")" : "";
      lines.add("  ".repeat(depth) + t.getClass().getSimpleName() + (v.getId() > 0 ? "#" + name(v.getId()) : "") + ": " + t.getText() + hint);
    }
    if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), depth + 1, lines);
  }

  private String name(int id) {
    try { return app.getResources().getResourceEntryName(id); } catch (RuntimeException e) { return Integer.toHexString(id); }
  }

  /** Draws the activity (and any showing dialog, centred on a dim) into target/screens/NAME.png. */
  private void shot(String name) throws IOException {
    View decor = stack.peek().c().get().getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    decor.draw(c);
    for (Dialog d : dialogs()) {
      View dv = d.getWindow().getDecorView();
      c.drawColor(0x99000000);
      c.save();
      c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
      dv.draw(c);
      c.restore();
    }
    File f = new File("target/screens/" + name + ".png");
    f.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("shot: " + f.getAbsolutePath() + " (" + b.getWidth() + "x" + b.getHeight() + ")");
  }

  /** MediaStore ("media") as far as PictureSelector's loaders ask it: each file of mss.pick.image is an image row. */
  public static class Media extends ContentProvider {
    private SQLiteDatabase db;

    @Override public boolean onCreate() {
      db = SQLiteDatabase.create(null);
      db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER,"
          + " width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER)");
      List<String> paths = Arrays.asList(System.getProperty("mss.pick.image", "").split(","));
      Collections.reverse(paths); // the gallery shows the newest (by date_added, then _id) first: the first file is item 1, after the camera
      long added = System.currentTimeMillis() / 1000 - paths.size();
      for (String path : paths) {
        File f = new File(path.strip());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        ContentValues v = new ContentValues();
        v.put("_data", f.getAbsolutePath());
        v.put("_display_name", f.getName());
        v.put("mime_type", o.outMimeType != null ? o.outMimeType : "image/jpeg");
        v.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        v.put("width", o.outWidth);
        v.put("height", o.outHeight);
        v.put("duration", 0);
        v.put("_size", f.length());
        v.put("bucket_id", f.getParentFile().getAbsolutePath().hashCode());
        v.put("bucket_display_name", f.getParentFile().getName());
        v.put("date_added", ++added);
        db.insert("files", null, v);
      }
      return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, Bundle q, CancellationSignal signal) {
      return select(uri, projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
          q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), q.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      return select(uri, projection, selection, args, sortOrder, null);
    }

    /** The loaders' own SQL pieces (a sort order may carry "limit N offset M"), on the one table; no stored thumbnails. */
    private Cursor select(Uri uri, String[] projection, String selection, String[] args, String sortOrder, String limit) {
      if (uri.getPath().contains("thumbnails")) return null;
      return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files"
          + (selection == null || selection.isBlank() ? "" : " WHERE " + selection) + (sortOrder == null ? "" : " ORDER BY " + sortOrder)
          + (limit == null ? "" : " LIMIT " + limit), args);
    }

    /** content://media/external/images/media/ID (the gallery's thumbnails) reads the file. */
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      try (Cursor c = db.rawQuery("SELECT _data FROM files WHERE _id = ?", new String[] {uri.getLastPathSegment()})) {
        if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
      }
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }
}
