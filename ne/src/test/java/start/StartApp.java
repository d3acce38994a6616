package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import com.cyvidex.ne.new_project_demo.http.AppHttpUtil;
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
import org.xutils.http.RequestParams;
import org.xutils.http.app.RequestTracker;
import org.xutils.http.request.UriRequest;
import org.xutils.http.request.UriRequestFactory;
import stub.server.StubServer;

/**
 * Runs NE under Robolectric against the backend replacement and walks it with a steps file (see ./start). Not a test: its name is outside
 * Surefire's default includes, so it runs only with -Dtest=StartApp. System properties: steps (file), activity (class
 * to start instead of the manifest's MAIN/LAUNCHER one, ".Name" = app package), data (a link the first activity is
 * opened with, as another app would), qualifiers (e.g. w411dp-h891dp-xhdpi), mss.pick.video (the file Android's video
 * pick answers with). Steps: see ./start and the README. After each step the requests in flight are answered, then the
 * screen is printed and drawn to target/screens/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real drawing, for `shot`; LEGACY would give blank PNGs (text output still works)
public class StartApp {
  /** One entry of the back stack: the activity's controller, the intent it got, its request code (-1: none). */
  record Screen(ActivityController<? extends Activity> c, Intent intent, int requestCode) {}

  private final Deque<Screen> stack = new ArrayDeque<>();
  private Application app;
  private int toastsSeen;
  private int step;

  static {
    // before the app's Urls class reads it
    System.setProperty("mss.server.url", StubServer.shared().url());
  }

  @Test
  public void run() throws Exception {
    System.out.println("server: " + System.getProperty("mss.server.url"));
    String qualifiers = System.getProperty("qualifiers", "");
    RuntimeEnvironment.setQualifiers("+zh-rCN"); // the device speaks the programs' Chinese (Robolectric's is English): the libraries' words too
    if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers("+" + qualifiers);
    app = RuntimeEnvironment.getApplication(); // Robolectric made it from the manifest's <application android:name>
    System.out.println("application: " + app.getClass().getName());
    pictures();
    UriRequestFactory.registerDefaultTrackerClass(Xhttp.class);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // every source plays (1 s)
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
        case "pull" -> pull(view(w[1]));
        case "wheel" -> wheel(w.length > 2 ? view(w[1]) : dialogs().get(dialogs().size() - 1).getWindow().getDecorView(), Integer.parseInt(w[w.length - 1]));
        case "back" -> back();
        case "wait" -> { // the app's clock, and the real one for its background threads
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
    File video = new File(System.getProperty("mss.pick.video", ""));
    if (cn == null && r == null && Intent.ACTION_PICK.equals(intent.getAction()) && String.valueOf(intent.getType()).startsWith("video/") && video.isFile()) {
      int[] size = frameSize(video);
      if (size != null) { // what a device's retriever reads from the file
        var file = org.robolectric.shadows.util.DataSource.toDataSource(video.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(file, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(size[0]));
        ShadowMediaMetadataRetriever.addMetadata(file, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(size[1]));
      }
      shadowOf(stack.peek().c().get()).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video))); // the user picks it
      return;
    }
    if (cn == null && r == null) { System.out.println("(started outside the app, ignored: " + intent + ")"); return; }
    String cls = cn != null ? cn.getClassName() : r.activityInfo.name;
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) stack.forEach(s -> s.c().get().finish());
    // singleTask, or FLAG_ACTIVITY_CLEAR_TOP: an instance already on the stack comes back to the top and gets onNewIntent
    boolean reuse = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
        || app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
    for (Screen old : reuse ? List.copyOf(stack) : List.<Screen>of())
      if (old.c().get().getClass().getName().equals(cls) && !old.c().get().isFinishing()) {
        boolean resumed = true; // only the top one is resumed, the others are stopped
        for (Screen top = stack.peek(); top != old; top = stack.peek(), resumed = false) {
          stack.pop();
          top.c().get().finish();
          (resumed ? top.c().pause().stop() : top.c()).destroy();
        }
        old.c().restart().newIntent(intent).resume().topActivityResumed(true);
        return;
      }
    Screen below = stack.peek();
    if (below != null) below.c().pause();
    stack.push(new Screen(Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup(), intent, requestCode));
    if (below != null) below.c().saveInstanceState(new Bundle()).stop();
  }

  /** The frame size (width, height) in an MP4's first video track header (moov › trak › tkhd); null: none found. */
  private static int[] frameSize(File mp4) throws IOException {
    try (RandomAccessFile f = new RandomAccessFile(mp4, "r")) { return frameSize(f, 0, f.length()); }
  }

  private static int[] frameSize(RandomAccessFile f, long from, long to) throws IOException {
    for (long at = from; at + 8 <= to; ) { // boxes: 32-bit size (1: a 64-bit size follows, 0: to the end), 4-letter type
      f.seek(at);
      long size = f.readInt() & 0xffffffffL, head = 8;
      byte[] type = new byte[4];
      f.readFully(type);
      if (size == 1) { size = f.readLong(); head = 16; } else if (size == 0) size = to - at;
      if (size < head) return null;
      String t = new String(type, java.nio.charset.StandardCharsets.ISO_8859_1);
      if (t.equals("moov") || t.equals("trak")) {
        int[] inner = frameSize(f, at + head, at + size);
        if (inner != null) return inner;
      } else if (t.equals("tkhd")) { // version, flags, times, track id, duration; layer … matrix (52 bytes); width, height (16.16)
        int version = f.read();
        f.skipBytes(3 + (version == 1 ? 32 : 20) + 52);
        int w = f.readInt() >>> 16, h = f.readInt() >>> 16;
        if (w > 0 && h > 0) return new int[] {w, h}; // an audio track has none
      }
      at += size;
    }
    return null;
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
    if (list instanceof android.support.v4.view.ViewPager vp) vp.setCurrentItem(position); // as a swipe (or its tab) would
    else if (list instanceof AdapterView<?> av) av.performItemClick(row(av, position), position, av.getItemIdAtPosition(position));
    else row(list, position).performClick();
  }

  /** The row at a position of a list (RecyclerView, AdapterView, or a view holding one), brought into view; a flipper's page. */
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
    } else if (list instanceof ViewAnimator va) { // a ViewFlipper (the notices marquee): that page, and the view in it that is tapped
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

  /** A pull down on the refresh layout around a view (or the view): it shows refreshing and its listener hears it, as after a swipe. */
  private static void pull(View v) throws ReflectiveOperationException {
    while (!(v instanceof SwipeRefreshLayout)) v = (View) v.getParent();
    if (!v.isEnabled()) return; // the app has turned the pull off (e.g. 我的 while its header is scrolled away)
    java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout) v).setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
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

  private static List<Dialog> dialogs() {
    return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().toList(); // shown again on a restart: once
  }

  /** Glide's loads (pictures from the server), on a pool that idle() sees. */
  private static final java.util.concurrent.ThreadPoolExecutor PICTURES = new java.util.concurrent.ThreadPoolExecutor(4, 4, 1,
      java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>());

  private void pictures() {
    if (!com.bumptech.glide.Glide.isSetup())
      com.bumptech.glide.Glide.setup(new com.bumptech.glide.GlideBuilder(app).setResizeService(PICTURES).setDiskCacheService(PICTURES));
  }

  /**
   * Runs the main looper until the app's requests (AppHttpUtil's, and xUtils' for a post's upload) are answered and Glide's
   * loads done (at most 10 s).
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    for (long end = System.currentTimeMillis() + 10_000; (AppHttpUtil.getInstance().inFlight() > 0 || Xhttp.open > 0
        || PICTURES.getTaskCount() > PICTURES.getCompletedTaskCount()) && System.currentTimeMillis() < end; ) {
      try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
      shadowOf(Looper.getMainLooper()).idle();
    }
    shadowOf(Looper.getMainLooper()).idle(); // what a load that just ended posted
  }

  /** Counts xUtils' requests from waiting to finished (both told on the main thread). */
  public static class Xhttp implements RequestTracker {
    static int open;
    @Override public void onWaiting(RequestParams params) { open++; }
    @Override public void onFinished(UriRequest request) { open--; }
    @Override public void onStart(RequestParams params) {}
    @Override public void onRequestCreated(UriRequest request) {}
    @Override public void onCache(UriRequest request, Object result) {}
    @Override public void onSuccess(UriRequest request, Object result) {}
    @Override public void onCancelled(UriRequest request) {}
    @Override public void onError(UriRequest request, Throwable ex, boolean isCallbackError) {}
  }

  /** Runs the next service the app started (Robolectric only records it): an IntentService handles its intent. */
  static boolean runService(Application app) {
    Intent intent = shadowOf(app).getNextStartedService();
    if (intent == null) return false;
    try {
      Class<?> cls = Class.forName(intent.getComponent().getClassName());
      if (IntentService.class.isAssignableFrom(cls))
        Robolectric.buildIntentService(cls.asSubclass(IntentService.class), intent).create().handleIntent().destroy();
      else Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    return true;
  }

  /** Robolectric lays views out but draws none: draw some frames so that animations (the drawer's slide) settle. */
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
      if (runService(app)) moved = true;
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

  /** Draws the activity (a showing popup in its place, and any showing dialog, centred on a dim) into target/screens/NAME.png. */
  private void shot(String name) throws IOException {
    View decor = stack.peek().c().get().getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    decor.draw(c);
    if (popup() != null) { // where it was placed (e.g. below its anchor)
      View pv = popup().getContentView().getRootView();
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) pv.getLayoutParams();
      c.save();
      c.translate(lp.x, lp.y);
      pv.draw(c);
      c.restore();
    }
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
}
