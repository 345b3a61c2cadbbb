// Stand-in for the EJS/OSP runtime: runs a model and its view (the animation loop, reset, arguments, description pages).
package org.colos.ejs.library;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected VideoUtilClass videoUtil;
  protected MoodleConnection eMersion;
  private static Properties ejsStrings;
  private static String pathToLibrary;
  private Model model;
  private View view;
  private final Timer timer = new Timer(50, e -> tick());
  private int stepsPerDisplay = 1;
  private boolean autoplay, ended, underEjs;
  private URL codebase;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<String> pageNames = new ArrayList<>();
  private JFrame descriptionWindow;
  private JPopupMenu popup;

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) {
    this.model = model;
    if (model._isApplet()) initEmersion();
  }

  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void reset() {
    pause();
    model._resetModel();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    if (ended) return;
    model._initializeModel();
    update();
  }

  public void update() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  public void step() {
    if (ended) return;
    model._stepModel();
    update();
  }

  private void tick() {
    for (int i = 0; i < stepsPerDisplay && !ended; i++) {
      model._stepModel();
      model._updateModel();
    }
    if (!ended) view.update();
  }

  public void play() {
    if (ended) return;
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    if (!ended) view.update();
  }

  public boolean isPaused() { return !timer.isRunning(); }
  public boolean isPlaying() { return timer.isRunning(); }

  public void setEnded() {
    timer.stop();
    ended = true;
  }

  /** Sets model variables from "-name value" pairs; options that start with "-_" are the launcher's. */
  public void processArguments(String[] args) {
    for (int i = 0; args != null && i < args.length; i++) {
      if (args[i].startsWith("-_")) {
        if (i + 1 < args.length && !args[i + 1].startsWith("-")) i++;
      } else if (args[i].startsWith("-") && i + 1 < args.length) {
        try {
          ((EjsControl) view).write(args[i].substring(1), args[i + 1]);
        } catch (RuntimeException e) {
          System.err.println("Argument ignored: " + args[i] + " " + args[i + 1] + " (" + e.getMessage() + ")");
        }
        i++;
      }
    }
    initialize();
  }

  public void addDescriptionPage(String name, int width, int height, boolean external) { pageNames.add(name); }

  /** One tab per description page, in a window that the main window's right-click menu opens. */
  public void recreateDescriptionPanel() {
    JTabbedPane tabs = new JTabbedPane();
    for (String name : pageNames) {
      HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
      JEditorPane page = new JEditorPane("text/html", "");
      page.setEditable(false);
      URL url = info == null ? null : model.getClass().getResource(info.getLink().replaceFirst("^\\./", ""));
      try (InputStream in = url.openStream()) {
        page.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      } catch (Exception e) {
        page.setText("Page not found: " + name);
      }
      tabs.addTab(info == null ? name : info.getTitle(), new JScrollPane(page));
    }
    if (descriptionWindow != null) descriptionWindow.dispose();
    descriptionWindow = new JFrame("Description");
    descriptionWindow.setContentPane(tabs);
    descriptionWindow.setSize(647, 330);
    if (popup != null) return;
    popup = new JPopupMenu();
    JMenuItem item = new JMenuItem("Description");
    item.addActionListener(e -> descriptionWindow.setVisible(true));
    popup.add(item);
    Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
      MouseEvent me = (MouseEvent) e;
      Component main = model._isApplet() ? model._getApplet() : view.getComponent(getMainWindow());
      if (me.isPopupTrigger() && main != null && SwingUtilities.isDescendingFrom(me.getComponent(), main))
        popup.show(me.getComponent(), me.getX(), me.getY());
    }, AWTEvent.MOUSE_EVENT_MASK);
  }

  public void setLocaleItem(LocaleItem item, boolean dummy) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  protected void setViewLocale() { }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public static String getEjsString(String key) {
    if (ejsStrings == null) {
      ejsStrings = new Properties();
      try (InputStream in = Simulation.class.getResourceAsStream("resources/ejs_res.properties")) {
        ejsStrings.load(in);
      } catch (Exception e) {
        System.err.println("No runtime strings: " + e);
      }
    }
    return ejsStrings.getProperty(key, key);
  }

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
}
