/*
 * Models two-source wave interference in a ripple tank on the EJS Model base class, with all state
 * kept in public fields that the view reads and writes. _resetModel sets the defaults. The
 * initialization pages build each cell's distance to both sources and the field at t = 0 on a 100
 * by 100 grid. Each step advances t, recomputes the superposed field, records intensity along the
 * x = xmax edge with a running average, and integrates the growing pen-ring diameters with an ODE
 * solver. Constraint pages then classify point P, update hint text, tie source 2's wave parameters
 * to source 1 when coherent, and launch new rings.
 */
package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;

public class Ripple_Tank_Interferencewee13 extends Model {
  public Ripple_Tank_Interferencewee13Simulation _simulation              = null;
  public Ripple_Tank_Interferencewee13View       _view                    = null;
  public Ripple_Tank_Interferencewee13           _model                   = this;
  /**
   * Maps a page key to the localized variants registered for it; filled through _addHtmlPageInfo
   * and read by _getHtmlPageClassInfo.
   */
  private static Map<String, Set<HtmlPageInfo>>  __htmlPagesMap;

  static {
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  }

  /** Adds URL information for an HTML page
    */
  public static void _addHtmlPageInfo(String _htmlPageKey, String _localeName, String _pageTitle, String _url) {
    Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(_htmlPageKey);
    // The set is created on first use of a key, so later calls for the same key add to it; a
    // locale name that LocaleItem cannot resolve is dropped without notice.
    if (pageSet==null) { pageSet = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(_htmlPageKey, pageSet); }
    LocaleItem li = LocaleItem.getLocaleItem(_localeName);
    if (li!=null) { pageSet.add(new HtmlPageInfo(li, _pageTitle, _url)); }
  }
  /** Get URL information for an HTML page for a given locale
    */
  public static HtmlPageInfo _getHtmlPageClassInfo(String _htmlPageKey, LocaleItem locale) {
    Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(_htmlPageKey);
    if (pageSet==null) return null;
    // Get the default
    HtmlPageInfo resourceDefault = null;
    // Try all mappings
    for (HtmlPageInfo resourceItem : pageSet) {
      if (resourceItem.getLocaleItem().isDefaultItem()) resourceDefault = resourceItem; // Set the default
      if (resourceItem.getLocaleItem().equals(locale)) return resourceItem; // found the right one, so use it
    }
    return resourceDefault;
  }
  /** Get URL information for an HTML page for a given locale
    */
  public HtmlPageInfo _getHtmlPageInfo(String _htmlPageKey, LocaleItem locale) { return _getHtmlPageClassInfo(_htmlPageKey, locale); }
  /** Get the name of the EJS model file
    */
  public static String _getEjsModel()     { return "/users/sgeducation/jdoe/Ripple_Tank_Interferencewee13.ejs"; }
  /** Get the relative path to the model file 
    */
  public static String _getModelDirectory() { return "users/sgeducation/jdoe/"; }
  /** Get the size of the applet    
    */
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(596,722); }
  /** Get the relative paths to additional resources (such as images) used
    */
  public static java.util.Set<String> _getEjsResources() {
    // A HashSet keeps each path once, so the four additions leave two entries.
    java.util.Set<String> resources = new java.util.HashSet<String>();
    resources.add("/users/sgeducation/jdoe/Ripple tank model interference/jdoephoto.png");
    resources.add("/users/sgeducation/jdoe/Ripple tank model interference/ripple.png");
    resources.add("/users/sgeducation/jdoe/Ripple tank model interference/jdoephoto.png");
    resources.add("/users/sgeducation/jdoe/Ripple tank model interference/ripple.png");
    return resources;
  }
  /** Set all LookAndFeel parameters
    */
  public static boolean _common_initialization(String[] args) {
    String _lookAndFeel = null;
    boolean _decorate = true;
    // -_lookAndFeel takes the next argument as its value, and the ++i makes the loop skip past
    // that value.
    if (args!=null) for (int i=0; i<args.length; i++) {
      if (args[i].equals("-_lookAndFeel")) _lookAndFeel = args[++i];
      else
			if (args[i].equals("-_decorateWindows")) _decorate = true;
			else
			if (args[i].equals("-_doNotDecorateWindows")) _decorate = false;
    }
    // The look and feel is applied only when one was named; the decoration flags alone change
    // nothing here.
    if (_lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorate, _lookAndFeel);
    // Sets the search path for library resources
    ResourceLoader.addSearchPath("users/sgeducation/jdoe/");
    // Sets defaults according to arguments
    	boolean _startApplication = false;
    	// Each system-property check has its own try, so a failure in one, such as a missing or
    	// non-numeric screen property making parseInt throw, leaves the others in effect.
    	try {
      	if ("true".equals(System.getProperty("org.osp.launcher"))) {
      	org.opensourcephysics.display.OSPRuntime.setLauncherMode(true);
      	}
    	} catch (Exception _exc) { }
    	try {
      	if(System.getProperty("osp_ejs")!=null) {
        	org.colos.ejs.library.Simulation.setPathToLibrary("F:/EJS_5.0 beta/bin/config/");
        	_startApplication = true;
    		}
    	} catch (Exception _exc) { _startApplication = false; }
    	try {
      	org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    	} catch (Exception _exc) { }
    	// _startApplication only records whether the osp_ejs property was present; both branches
    	// set the same library path.
    	if (!_startApplication) {
      	org.colos.ejs.library.Simulation.setPathToLibrary("F:/EJS_5.0 beta/bin/config/");
    	}
    // Sets the hash of urls
    _addHtmlPageInfo("Interference in 2D", "_default_", "Interference in 2D", "./Ripple_Tank_Interferencewee13_Intro 1.html");
    _addHtmlPageInfo("Activities", "_default_", "Activities", "./Ripple_Tank_Interferencewee13_Intro 2.html");
    // Returns true on every path.
    return true;
  }

  /** Main to allow execution
    */
  public static void main(String[] args) {
    // Global initializations
    if (!_common_initialization(args)) {
      if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    // Do it
    new Ripple_Tank_Interferencewee13(args);
  }

  /** Gets a JPanel with a view of the application
    */
  public static javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame _holder) {
    // Global initializations
    if (!_common_initialization(args)) return null;
    // Do it
    Ripple_Tank_Interferencewee13 _the_model =  new Ripple_Tank_Interferencewee13("MainWindow",_holder, null, null, args, true);
    // The component is fetched under the same window id passed to the constructor, so the caller
    // gets the main window's component from the new model's view.
    return (javax.swing.JComponent) _the_model._getView().getComponent("MainWindow");
  }

  /** Constructor with no arguments
    */
  public Ripple_Tank_Interferencewee13() {
    // Builds without arguments and not as a stand-alone application.
    this(null, null, null, null, null, false);
  }

  /** Constructor with arguments
    */
  public Ripple_Tank_Interferencewee13(String[] args) {
    // Builds as a stand-alone application with the given command-line arguments.
    this(null, null, null, null, args, true);
  }

  /** Constructor
    */
  public Ripple_Tank_Interferencewee13(String _window_id,java.awt.Frame frame, java.net.URL url, LauncherApplet applet, String[] args, boolean _stand_alone) {
    // Windows stay hidden while the simulation and its view are built, and hiding is released only
    // after the arguments are processed.
    ControlWindow.setKeepHidden(true);
    __theArguments = args;		__theApplet  = applet;
    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if (format instanceof java.text.DecimalFormat) { java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) format).getDecimalFormatSymbols(); symbols.setDecimalSeparator('.'); }
    // args may be null here when the no-argument constructor is used.
    _simulation = new Ripple_Tank_Interferencewee13Simulation(this, _window_id, frame, url, _stand_alone);
    _simulation.processArguments(args); // sets up the appropiate variables with command-line arguments
    ControlWindow.setKeepHidden(false);
  }

  public String _getClassEjsModel()         { return _getEjsModel(); }
  public Set<String>  _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public View   _getView()       { return _view; }
  public Simulation _getSimulation() { return _simulation; }

  /**
   * One model step per display refresh.
   */
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /** Resets the model variables to their initial value
    */
  public void _resetModel() { // Model variables
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_initialization3 = true;
    _isEnabled_initialization4 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution2 = true;
    _isEnabled_evolution3 = true;
    _isEnabled_constraints1 = true;
    _isEnabled_constraints2 = true;
    _isEnabled_constraints3 = false;
    _isEnabled_constraints4 = true;
    _isEnabled_constraints5 = false;
    _isEnabled_constraints6 = true;
    _isEnabled_constraints7 = true;
    // Primary variables
    n1 = 6;
    v = 0.1;
    v2 = v;
    xsource = -1.;
    xsource2 = -1.;
    ysource = 0.3;
    ysource2 = -0.3;
    xobserver = 0.;
    yobserver = 0.;
    f = 1;
    T = 1./f;
    f2 = f;
    T2 = 1./f2;
    delta = 1./f;
    lambda = v/f;
    lambda2 = v2/f2;
    omega = 2.*Math.PI*f;
    omega2 = 2.*Math.PI*f2;
    k = 2*Math.PI/lambda;
    k2 = 2*Math.PI/lambda2;
    A1 = 1.;
    A2 = 1.;
    y1 = 0.;
    y2 = 0.;
    y10 = 0.;
    y20 = 0.;
    deltaL = 0.;
    t = 0.;
    dt = 1./20.;
    helpFlag = false;
    helpLabel = "Show Help";
    graphFlag = false;
    pi = Math.PI;
    test = 0;
    test2 = 0;
    hintshow = false;
    xpoint = 1.;
    ypoint = 0.;
    number = 100;
    i = 0;
    j = 0;
    // Every cell starts at 2, that is A1 + A2 with both amplitudes 1, until _initialization1
    // overwrites it.
    sum = new double[number][number];		{
      int i = 0; 
      while (i<number) {
        {
          int j = 0; 
          while (j<number) {
            {
              sum[i][j] = 2.;
              ++j;
            }
          }
          ++i;
        }
      }
    }
    // d and d2 have one more row and column than the grid; the loops in this class fill only
    // indices 0 to number - 1.
    d = new double[number+1][number+1];		{
      int i = 0; 
      while (i<number+1) {
        {
          int j = 0; 
          while (j<number+1) {
            {
              d[i][j] = 0.;
              ++j;
            }
          }
          ++i;
        }
      }
    }
    d2 = new double[number+1][number+1];		{
      int i = 0; 
      while (i<number+1) {
        {
          int j = 0; 
          while (j<number+1) {
            {
              d2[i][j] = 0.;
              ++j;
            }
          }
          ++i;
        }
      }
    }
    x = 0.;
    y = 0.;
    xmin = -1.;
    xmax = 1.;
    ymin = -1.;
    ymax = 1.;
    phase = 0.;
    phaseAngle = 0.;
    coherence = true;
    noncoherence = false;
    dmin = 0.;
    dmax = 0.2;
    diagram = new double[2][number];		{
      int i = 0; 
      while (i<2) {
        {
          int j = 0; 
          while (j<number) {
            {
              diagram[i][j] = 0.;
              ++j;
            }
          }
          ++i;
        }
      }
    }
    // Peak of (y1 + y2)² for the default amplitudes: (1 + 1)² = 4. _constraints1 later replaces it
    // with a formula that also gives 4 for these amplitudes.
    imax = (A1 + A2)*(A1 + A2);
    d0 = 2;
    z = 0.;
    avDiagram = new double[2][number];		{
      int i = 0; 
      while (i<2) {
        {
          int j = 0; 
          while (j<number) {
            {
              avDiagram[i][j] = 0.;
              ++j;
            }
          }
          ++i;
        }
      }
    }
    PX = new double[0][number];
    PY = new double[1][number];
    avMax = 10;
    // Buffer of up to avMax intensity sweeps. avN, clamped to 0..avMax, says how many are
    // averaged, and avCur is the slot written next.
    average = new double[avMax][number];		{
      int i = 0; 
      while (i<avMax) {
        {
          int j = 0; 
          while (j<number) {
            {
              average[i][j] = 0.;
              ++j;
            }
          }
          ++i;
        }
      }
    }
    avN = 10;
    avCur = 0;
    avDone = false;
    s1color = new java.awt.Color(255, 0, 0, 255);
    s2color = new java.awt.Color(0, 255, 0, 255);
    s1pcolor = new java.awt.Color(255, 0, 0, 150);
    s2pcolor = new java.awt.Color(0, 255, 0, 150);
    textcolor = new java.awt.Color(255, 255, 0, 255);
    pcolor = new java.awt.Color(0, 0, 255, 255);
    // Each source has 400 pen-ring slots; slot n holds that ring's centre, diameter, growth rate
    // and emission time.
    n2 = 400;
    n3 = 400;
    ipen = 0 ;
    xs = new double[n2];
    ys = new double[n2];
    xs2 = new double[n3];
    ys2 = new double[n3];
    diameter = new double[n2];
    diameter2 = new double[n3];
    vd = new double[n2];		{
      int i = 0; 
      while (i<n2) {
        {
          vd[i] = 0.;
          ++i;
        }
      }
    }
    vd2 = new double[n3];		{
      int i = 0; 
      while (i<n3) {
        {
          vd2[i] = 0.;
          ++i;
        }
      }
    }
    tEmitted = new double[n2];
    tEmitted2 = new double[n3];
    // -1 until _initialization3 sets 0; afterwards each holds the index of the last ring launched
    // by _constraints6.
    count = -1.;
    count2 = -1.;
    waveN = 400;
    wave1x = new double[waveN];
    wave1y = new double[waveN];
    wave1xold = new double[waveN];
    wave1yold = new double[waveN];
    wave1xtransform = new double[waveN];
    wave1ytransform = new double[waveN];
    wave2x = new double[waveN];
    wave2y = new double[waveN];
    wave2xtransform = new double[waveN];
    wave2ytransform = new double[waveN];
    size = (xmax-xmin)/50.;
    // Create and initialize solvers for separable equations
    _ODEi_evolution3 = new _ODE_evolution3();
  }

	public void _initializeSolvers() {
      	// Initializes every registered ODE. _initializeModel calls this only after all enabled
      	// initialization pages ran without a break.
      	for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
	}

  /** Initialize the model variables: executes the initialization pages beginning at a given page
    */
  public void _initializeModel() {
    // Pages run in a fixed order; once __shouldBreak is set the remaining pages and solver
    // initialization are skipped.
    __shouldBreak = false;
    if (_isEnabled_initialization1) _initialization1();
    if (__shouldBreak) return;
    if (_isEnabled_initialization2) _initialization2();
    if (__shouldBreak) return;
    if (_isEnabled_initialization3) _initialization3();
    if (__shouldBreak) return;
    if (_isEnabled_initialization4) _initialization4();
    if (__shouldBreak) return;
    // Initialize solvers (if needed)
    _initializeSolvers();
  }

  /** Reset solvers at the control
    */
  public void _automaticResetSolvers() {
    // Only sets a flag; the solver reinitializes from the current model values at its next step.
    _ODEi_evolution3.automaticResetSolver();
  }


  /** Reset solvers at the control
    */
  public void _resetSolvers() {
			// Requests a userReinitialize at the next step rather than acting now.
			_ODEi_evolution3.resetSolver();
  }


  /** Step the model: executes the evolution pages beginning at a given page
    */
  public void _stepModel() {
    // Order matters. _evolution1 advances t and the displacements at P, and _evolution2 recomputes
    // the grid at that t. The ODE step runs last; because t has changed, __pushState finds it
    // differs from the solver's copy and flags a reinitialization first.
    __shouldBreak = false;
    if (_isEnabled_evolution1) _evolution1();
    if (__shouldBreak) return;
    if (_isEnabled_evolution2) _evolution2();
    if (__shouldBreak) return;
    if (_isEnabled_evolution3) _ODEi_evolution3.step();
  }

  /** Update the model: executes the constraint pages beginning at a given page
    */
  public void _updateModel() {
    // _constraints1 runs first because it computes L1 and L2, which _constraints3 uses.
    __shouldBreak = false;
    if (_isEnabled_constraints1) _constraints1();
    if (__shouldBreak) return;
    if (_isEnabled_constraints2) _constraints2();
    if (__shouldBreak) return;
    if (_isEnabled_constraints3) _constraints3();
    if (__shouldBreak) return;
    if (_isEnabled_constraints4) _constraints4();
    if (__shouldBreak) return;
    if (_isEnabled_constraints5) _constraints5();
    if (__shouldBreak) return;
    if (_isEnabled_constraints6) _constraints6();
    if (__shouldBreak) return;
    if (_isEnabled_constraints7) _constraints7();
    if (__shouldBreak) return;
  }

  /** Free all the resources.
    * This method should be called before replacing or unloading the model: it sets all large arrays to null.
    */
  public void _freeMemory() {
    // Marks the simulation ended before the arrays are released; after this no page or ODE step
    // may run, since they all index these arrays.
    getSimulation().setEnded();
    sum = null;
    d = null;
    d2 = null;
    diagram = null;
    avDiagram = null;
    PX = null;
    PY = null;
    average = null;
    xs = null;
    ys = null;
    xs2 = null;
    ys2 = null;
    diameter = null;
    diameter2 = null;
    vd = null;
    vd2 = null;
    tEmitted = null;
    tEmitted2 = null;
    wave1x = null;
    wave1y = null;
    wave1xold = null;
    wave1yold = null;
    wave1xtransform = null;
    wave1ytransform = null;
    wave2x = null;
    wave2y = null;
    wave2xtransform = null;
    wave2ytransform = null;
    _ODEi_evolution3 = null;
    System.gc();
  }
  
  /**
   * Distances from source 1 and source 2 to point P, both measured in wavelengths of source 1; set
   * by _constraints1.
   */
  public double L1,L2;
  /**
   * Enable flags for each page, switched by _setPageEnabled; their starting values match those
   * _resetModel restores.
   */
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_initialization3 = true;
  private boolean _isEnabled_initialization4 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution2 = true;
  private boolean _isEnabled_evolution3 = true;
  private boolean _isEnabled_constraints1 = true;
  private boolean _isEnabled_constraints2 = true;
  private boolean _isEnabled_constraints3 = false;
  private boolean _isEnabled_constraints4 = true;
  private boolean _isEnabled_constraints5 = false;
  private boolean _isEnabled_constraints6 = true;
  private boolean _isEnabled_constraints7 = true;
  private _ODE_evolution3 _ODEi_evolution3;


	/**
	 * Maps a page name to its ODE; the ODE's constructor adds itself here.
	 */
	protected Hashtable<String, EJSODE> _privateOdesList = new Hashtable<String, EJSODE>();
	/**
	 * For an unknown name, get returns null; in the later methods the call on that null throws,
	 * and the catch returns null or prints a message.
	 */
	public EJSODE _getODE(String odeName) { try  { return _privateOdesList.get(odeName); } catch (Exception _exc) { return null; } }
	public ODEInterpolatorEventSolver _getEventSolver(String odeName) { try  { return _privateOdesList.get(odeName).getEventSolver(); } catch (Exception _exc) { return null; } }
	public void _setSolverClass(String odeName, Class<?> solverClass) { try  { _privateOdesList.get(odeName).setSolverClass(solverClass); } catch (Exception _exc) { System.err.println("There is no ODE with this name "+odeName); } }
	/**
	 * A null class name is rejected before lookup; otherwise the ODE resolves the name by
	 * keywords.
	 */
	public String _setSolverClass(String odeName, String className) { if (className==null) { System.err.println("Null solver class name!"); return null; } try  { return _privateOdesList.get(odeName).setSolverClass(className); } catch (Exception _exc) { System.err.println("There is no ODE with this name "+odeName); return null; } }
  public int n1 = 6;
  public int n;
  public double v = 0.1;
  /**
   * Field initializers run top to bottom, so each derived value uses those declared above it: v2 =
   * 0.1, T = 1, lambda = 0.1, k = 2π/0.1 ≈ 62.83.
   */
  public double v2 = v;
  public double xsource = -1.;
  public double xsource2 = -1.;
  public double ysource = 0.3;
  public double ysource2 = -0.3;
  public double xobserver = 0.;
  public double yobserver = 0.;
  public double f = 1.;
  public double T = 1./f;
  public double f2 = f;
  public double T2 = 1./f2;
  public double delta = 1./f;
  public double lambda = v/f;
  public double lambda2 = v2/f2;
  public double omega = 2.*Math.PI*f;
  public double omega2 = 2.*Math.PI*f2;
  public double k = 2*Math.PI/lambda;
  public double k2 = 2*Math.PI/lambda2;
  public double A1 = 1.;
  public double A2 = 1.;
  public double y1 = 0.;
  public double y2 = 0.;
  public double y10 = 0.;
  public double y20 = 0.;
  public double deltaL = 0.;
  public double t = 0.;
  public double dt = 0.05;
  public int tmax;
  public int tmax2;

  public boolean helpFlag = false;
  public String helpLabel = "Show Help";
  public boolean graphFlag = false;
  public boolean pboolean;
  public boolean s1boolean;
  public boolean s2boolean;
  public boolean s1true;
  public boolean s2true;
  public boolean s1s2true;
  public boolean graphbollean;
  public boolean legend1;
  public boolean legend2;
  public double pi = Math.PI;
  public double test = 0.;
  public double test2 = 0.;
  public boolean scalarshow;
  public String text = "";
  public String texthint = "";
  public String texthint1 = "";
  public String texthint2 = "";
  public boolean hint;
  public boolean hintshow = false;
  public double xpoint = 1.;
  public double ypoint = 0.;
  public boolean y1boolean;
  public boolean y2boolean;
  public boolean y1y2boolean;
  /**
   * Grid points on each axis for the field arrays and the intensity diagrams.
   */
  public int number = 100;
  /**
   * The model's loops use these fields as counters, so after a page runs they hold the loop's end
   * value, for example 100.
   */
  public int i = 0;
  public int j = 0;
  public double[][] sum;
  public double[][] d;
  public double[][] d2;
  public double x = 0.;
  public double y = 0.;
  public double xmin = -1.;
  public double xmax = 1.;
  public double ymin = -1.;
  public double ymax = 1.;
  public double phase = 0.;
  public double phaseAngle = 0.;
  /**
   * _constraints1 keeps noncoherence equal to !coherence.
   */
  public boolean coherence = true;
  public boolean noncoherence = false;
  public double dmin = 0.;
  public double dmax = 0.2;
  /**
   * Rows 0 and 1 hold the same values: the instantaneous intensity z² along the column at x =
   * xmax.
   */
  public double[][] diagram;
  public double imax = (A1 + A2)*(A1 + A2);
  public double d0 = 2.;
  public double z = 0.;
  public double[][] avDiagram;
  public double[][] PX;
  public double[][] PY;
  public int avMax = 10;
  public double[][] average;
  public int avN = 10;
  public int avCur = 0;
  public boolean avDone = false;
  public boolean instantp;
  public boolean averagep;
  public double s;

  public Object s1color = new java.awt.Color(255, 0, 0, 255);
  public Object s2color = new java.awt.Color(0, 255, 0, 255);
  public Object s1pcolor = new java.awt.Color(255, 0, 0, 150);
  public Object s2pcolor = new java.awt.Color(0, 255, 0, 150);
  public Object textcolor = new java.awt.Color(255, 255, 0, 255);
  public Object pcolor = new java.awt.Color(0, 0, 255, 255);
  public Object texthintcorrectbackground = null;
  public Object texthint1correctbackground = null;
  public Object texthint2correctbackground = null;

  public int n2 = 400;
  public int n3 = 400;
  public int ipen = 0;
  public int ipen2;
  /**
   * Ring arrays for source 1; the arrays with a 2 suffix hold the same data for source 2, indexed
   * by ring number.
   */
  public double[] xs;
  public double[] ys;
  public double[] xs2;
  public double[] ys2;
  public double[] diameter;
  public double[] diameter2;
  public double[] vd;
  public double[] vd2;
  public boolean penshow;
  public double[] tEmitted;
  public double[] tEmitted2;
  public double count = -1.;
  public double count2 = -1.;


  public int waveN = 400;
  public double[] wave1x;
  public double[] wave1y;
  public double[] wave1xold;
  public double[] wave1yold;
  public double[] wave1xtransform;
  public double[] wave1ytransform;
  public double[] wave2x;
  public double[] wave2y;
  public double[] wave2xtransform;
  public double[] wave2ytransform;
  /**
   * One fiftieth of the x range: (1 - (-1))/50 = 0.04.
   */
  public double size = (xmax-xmin)/50.;
  public double angle;
  public double angle2;
  public double cs;
  public double sc;
  public double cs1;
  public double sc1;
  public double cs2;
  public double sc2;
  /**
   * +1 when P lies right of the source, -1 when left, and unchanged when both have the same x.
   */
  public double sign;
  public double sign2;

  /**
   * Names are matched one by one without an early exit, so "pen" and "waveshape" each switch both
   * an initialization page and a constraint page. Switching "Evol Page 3" also flags the solver to
   * reinitialize. An unknown name only prints a warning.
   */
  public void _setPageEnabled(String _pageID, boolean _enable) {
    // Model pages
    boolean _found_page = false;
    if ("Init Page".equals(_pageID)) {
      _found_page = true;
      _isEnabled_initialization1 = _enable;
    } 
    if ("graph".equals(_pageID)) {
      _found_page = true;
      _isEnabled_initialization2 = _enable;
    } 
    if ("pen".equals(_pageID)) {
      _found_page = true;
      _isEnabled_initialization3 = _enable;
    } 
    if ("waveshape".equals(_pageID)) {
      _found_page = true;
      _isEnabled_initialization4 = _enable;
    } 
    if ("Evol Page".equals(_pageID)) {
      _found_page = true;
      _isEnabled_evolution1 = _enable;
    } 
    if ("Evol Page 2".equals(_pageID)) {
      _found_page = true;
      _isEnabled_evolution2 = _enable;
    } 
    if ("Evol Page 3".equals(_pageID)) {
      _found_page = true;
      _isEnabled_evolution3 = _enable;
			_automaticResetSolvers();
    } 
    if ("Cons Page".equals(_pageID)) {
      _found_page = true;
      _isEnabled_constraints1 = _enable;
    } 
    if ("hint".equals(_pageID)) {
      _found_page = true;
      _isEnabled_constraints2 = _enable;
    } 
    if ("pointP".equals(_pageID)) {
      _found_page = true;
      _isEnabled_constraints3 = _enable;
    } 
    if ("s1s2bars".equals(_pageID)) {
      _found_page = true;
      _isEnabled_constraints4 = _enable;
    } 
    if ("FixRel Page".equals(_pageID)) {
      _found_page = true;
      _isEnabled_constraints5 = _enable;
    } 
    if ("pen".equals(_pageID)) {
      _found_page = true;
      _isEnabled_constraints6 = _enable;
    } 
    if ("waveshape".equals(_pageID)) {
      _found_page = true;
      _isEnabled_constraints7 = _enable;
    } 
    if (!_found_page) System.out.println("_setPageEnabled() warning. Page not found: "+_pageID);
  }

  public void _initialization1() {
    _view.drawingPanel.setAntialiasTextOn(true);
    _view.drawingPanel.setAntialiasShapeOn(true);
    // Resets time and traces, then fills d, d2 and the field sum at t = 0. The grid spans
    // xmin..xmax inclusive, so with number = 100 cell 0 lies at -1 and cell 99 at 1.
    t = 0.;
    _view.resetTraces();
    i = 0;
    while (i < number ) {
      x = xmin + (xmax-xmin)*i/(number -1);
      j = 0;
      while (j < number ) {
        y = ymin + (ymax-ymin)*j/(number -1);
        // Only s1true silences source 2, and only s2true silences source 1. Any other combination,
        // including both set, clears both flags and marks both sources on. The test runs for every
        // cell, but after the first cell the flags no longer change.
        if (s1true && (!s2true)) {
          A2 = 0.;
          s1true = true;
          s2true = false;
          s1s2true = false;
        }
        else if ((!s1true) && s2true) {
          A1 = 0.;
          s1true = false;
          s2true = true;
          s1s2true = false;
        }
        else {
          s1true = false;
          s2true = false;
          s1s2true = true;
        }
        // Distances depend only on geometry, so the step pages reuse them without recomputing.
        d[i][j] = Math.sqrt((x-xsource)*(x-xsource)+(y-ysource)*(y-ysource));
        d2[i][j] = Math.sqrt((x-xsource2)*(x-xsource2)+(y-ysource2)*(y-ysource2));
        // k*L1*lambda equals 2π·L1, the phase lag over the path to P; L1 comes from the last
        // _constraints1 run.
        y1 = A1*Math.cos(omega*t-k*L1*lambda);
        y2 = A2*Math.cos(omega*t-k*L2*lambda+phase);
        // Superposition of both sources at this cell, with source 2 shifted by phase.
        sum[i][j] = A1*Math.cos(omega*t-k*d[i][j])+A2*Math.cos(omega*t-k*d2[i][j]+phase);
        ++j;
      }
      ++i;
    }
  }

  public void _initialization2() {
    // Steps per period, truncated toward zero: T = 1.07 with dt = 0.05 gives 21.4, stored as 21.
    tmax = (int) (T/dt);
    tmax2 = (int) (T2/dt);
  }

  /**
   * Parks every ring of both sources at its source with zero diameter and zero growth, so
   * _constraints6 sees each ring as not yet launched.
   */
  public void _initialization3() {
    {
      int i = 0; 
      while (i < n2 ) {
        {
          xs[i] = xsource;
          ys[i] = ysource;
          diameter[i] = 0.;
          vd[i] = 0.;
          xs2[i] = xsource2;
          ys2[i] = ysource2;
          diameter2[i] = 0.;
          vd2[i] = 0.;
          ++i;
        }
      }
    }
    count = 0;
    count2 = 0;
  }

  public void _initialization4() {
  }

  public void _evolution1() {
    t = t+dt;
    y1 = A1*Math.cos(omega*t-k*L1*lambda);
    // When incoherent, source 2 uses its own omega2 and k2 with no phase offset, while its path
    // term still scales L2 by source 1's lambda.
    if (coherence) {
      y2 = A2*Math.cos(omega*t-k*L2*lambda+phase);
    }
    else {
      y2 = A2*Math.cos(omega2*t-k2*L2*lambda+0);
    }
  }

  /**
   * Recomputes the field at the current t over the whole grid. Along the last column (x = xmax) it
   * also records the intensity z² in diagram and a running average in avDiagram.
   */
  public void _evolution2() {
    // Clamps avN to 0..avMax: 12 becomes 10 and -3 becomes 0. With avN = 0 the averaging block is
    // skipped, so the modulo below never divides by zero.
    avN = (avN<0)?(0):((avN>avMax)?(avMax):(avN));
    i = 0;
    while (i < number ) {
      x = xmin+(xmax-xmin)*i/(number -1);
      y = ymin;
      j = 0;
      while (j < number ) {
        y = ymin+(ymax-ymin)*j/(number -1);
        // The assignment stores the new field value in sum and also yields it as z.
        z = coherence ? (sum[i][j] = A1*Math.cos(omega*t-k*d[i][j])+A2*Math.cos(omega*t-k*d2[i][j]+phase)):(sum[i][j] = A1*Math.cos(omega*t-k*d[i][j])+A2*Math.cos(omega2*t-k2*d2[i][j]+0));
        if (i==number -1) {
          diagram[0][j] = diagram[1][j] = z*z;
          if (avN>0) {
            average[avCur][j] = z*z;
            // Averages are published only after the buffer has filled, which is when a sweep
            // starts with avCur at avN - 1 or more.
            if (j==0 && avCur>=avN-1) avDone = true;
            if (avDone) {
              {
                // The local d and i hide the field grid d and the field counter i inside this
                // block, so the outer loop's i is not disturbed.
                double d = 0;
                {
                  int i = 0; 
                  while (i < avN ) {
                    {
                      d = d+average[i][j];
                      ++i;
                    }
                  }
                }
                // Evaluated left to right, d/avN*d/avN equals (d/avN)², the square of the mean; a
                // buffer sum of 5 with avN = 10 gives 0.25.
                avDiagram[0][j] = avDiagram[1][j] = d/avN*d/avN;
              }
            }
            // The slot advances once per sweep, when j is 0, and wraps at avN.
            if (j==0) avCur = (avCur+1)%avN;
          }
        }
        ++j;
      }
      ++i;
    }
  }

/**
 * ODE whose state is [diameter..., diameter2..., t]. Its rates are the ring growth speeds vd and
 * vd2 and 1 for t, so each step grows every launched ring's diameter linearly. Model arrays and
 * state are synced by __pushState before a step and copied back after it.
 */
private class _ODE_evolution3 implements EJSODE {
	private ODESolverInterpolator __solver         = null;  
	private ODEInterpolatorEventSolver __eventSolver           = null;  
	private Class<?>            __solverClass      = null;  
	private double[]          __state = null;
	private boolean             __ignoreErrors  = false;

  /**
   * Scratch copies for getRate; their lengths also record the array sizes the solver was built
   * for.
   */
  private double[] _diameter;
  private double[] _diameter2;

	/**
	 * __mustInitialize forces initializeSolver before the first step. __mustReinitialize and
	 * __mustUserReinitialize request a reinitialize or a userReinitialize at the next step.
	 */
	private boolean              __mustInitialize    = true;
	private boolean              __isEnabled         = true;
	private boolean              __mustUserReinitialize = false;

	private boolean              __mustReinitialize  = true;

  _ODE_evolution3() { 
    // RK4 is the default integrator.
    __solverClass = org.opensourcephysics.numerics.rk.RK4.class;
		__instantiateSolver(); 
		_privateOdesList.put("Evol Page 3", this);
	}
  
  public ODEInterpolatorEventSolver getEventSolver() {
    return __eventSolver;
  }

  public void setSolverClass(Class<?> cl) { 
    __solverClass=cl; 
    __instantiateSolver(); 
  }
  
  /**
   * Maps a free-form name to a solver class by keywords tested in this order: "Euler Richardson"
   * gives rk.EulerRichardson, "Fehlberg 7(8)" gives rk.Fehlberg78 and "dopri853" gives
   * rk.Dopri853. With no match it returns null. On a match it returns the class name even if
   * loading the class fails; that exception is only printed.
   */
  public String setSolverClass(String className) {
    String packageName = "org.opensourcephysics.numerics.";
    String lowerCaseName = className.trim().toLowerCase();
       
    if (lowerCaseName.indexOf("euler")>=0) {
      if (lowerCaseName.indexOf("rich")>=0 ) className=packageName+"rk.EulerRichardson"; else className=packageName+"rk.Euler";
    }
    else if (lowerCaseName.indexOf("verlet")>=0) className=packageName+"symplectic.VelocityVerlet" ;
    else if (lowerCaseName.indexOf("runge")>=0) className=packageName+"rk.RK4" ;
    else if (lowerCaseName.indexOf("rk4")>=0) className=packageName+"rk.RK4" ;
    else if (lowerCaseName.indexOf("boga")>=0) className=packageName+"rk.BogackiShampine23" ;
    else if (lowerCaseName.indexOf("cash")>=0) className=packageName+"rk.CashKarp45" ;
    else if (lowerCaseName.indexOf("fehl")>=0) {
      if (lowerCaseName.indexOf("7")>=0 ) className=packageName+"rk.Fehlberg78" ; else className=packageName+"rk.Fehlberg8" ;
    }
    else if (lowerCaseName.indexOf("dorm")>=0 || lowerCaseName.indexOf("dopri")>=0) {
      if (lowerCaseName.indexOf("8")>=0 ) className=packageName+"rk.Dopri853"; else className=packageName+"rk.Dopri5";
    }
    else if (lowerCaseName.indexOf("radau")>=0) className=packageName+"rk.Radau5" ;
    else if (lowerCaseName.indexOf("qss")>=0) className=packageName+"qss.Qss3" ;
    else { System.err.println("There is no solver with this name "+lowerCaseName); return null; }
    
		try { setSolverClass(Class.forName(className)); } catch (Exception _exc) { _exc.printStackTrace(); }
    return className;
  }
  
  private void __instantiateSolver() { 
		// One slot for each diameter of each source plus one for t: 400 + 400 + 1 = 801.
		__state    = new double[1+diameter.length+diameter2.length]; 
    _diameter = new double[diameter.length];
    _diameter2 = new double[diameter2.length];
    __pushState();
		try  { 
			// The solver class needs a constructor taking an ODE; if construction fails the
			// exception is printed and __solver keeps its previous value, null on first creation.
			__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this); 
		} catch (Exception _exc) { _exc.printStackTrace(); } 
		__eventSolver = new ODEInterpolatorEventSolver( __solver );
		__mustInitialize = true;
	}
	public void setEnabled(boolean enabled) { 
		this.__isEnabled = enabled; 
	}
	public double getIndependentVariableValue() { 
		return __eventSolver.getIndependentVariableValue(); 
	} 
  
	public double getInternalStepSize() {  
		return __eventSolver.getSolver().getInternalStepSize();  
	}
	public boolean isAccelerationIndependentOfVelocity() { return false; }
	public void initializeSolver() { 
    // If the model resized its arrays, the solver is rebuilt and this method calls itself once;
    // that second call finds matching lengths and goes on.
    if(__arraysChanged()) {
      __instantiateSolver();
      initializeSolver();
      return;
    }
		__pushState();
		__eventSolver.removeAllEvents();
		// The model's dt is the first step; tolerances and the 10000 internal-step cap are also
		// reapplied on every step.
		__eventSolver.initialize( Ripple_Tank_Interferencewee13.this.dt );
    __eventSolver.setBestInterpolation(false); 
		__eventSolver.setMaximumInternalSteps( 10000 );   
		__eventSolver.setEstimateFirstStep(false); 
		__eventSolver.setEnableExceptions(false);   
		__eventSolver.setTolerances(1.0e-5,1.0e-5);
    __mustReinitialize  = true;
		__mustInitialize    = false; 
	}
  
  /**
   * Copies model values into the state. Before copying it sets __mustReinitialize if any diameter
   * or t differs from the solver's copy, that is, if code outside the ODE changed them; for
   * example, _evolution1 adding dt to t.
   */
  private void __pushState() {
    int index = 0;
		if(!__mustReinitialize) for(int i = 0; i<diameter.length; i++) if(__state[index+i] != diameter[i]) { __mustReinitialize = true; break; }
		System.arraycopy(diameter, 0, __state, index, diameter.length);
		index += diameter.length;
		if(!__mustReinitialize) for(int i = 0; i<diameter2.length; i++) if(__state[index+i] != diameter2[i]) { __mustReinitialize = true; break; }
		System.arraycopy(diameter2, 0, __state, index, diameter2.length);
		index += diameter2.length;
    if(__state[index]!=t) __mustReinitialize = true;
		__state[index++] = t; 
	}
	private boolean __arraysChanged() {
    if (diameter.length!=_diameter.length) return true;
    if (diameter2.length!=_diameter2.length) return true;
    return false;
  }
	public void resetSolver() { 
		__mustUserReinitialize = true; 
	}
	public void automaticResetSolver() { 
		__mustReinitialize = true; 
	}
	/** Action to be performed when there is an error in the solver */
	private void __errorAction() {
    // After the user chooses Yes, later errors return here at once without being printed.
    if(__ignoreErrors) return;
    System.err.println(__eventSolver.getErrorMessage());
    // Yes ignores further errors, Cancel pauses the run and No continues; in each case the solver
    // is flagged to reinitialize.
    int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
    if(option==JOptionPane.YES_OPTION)  __ignoreErrors = true;
    else if(option==JOptionPane.CANCEL_OPTION) _pause();
		__mustReinitialize = true;
	}
  public double step() {
    return __privateStep(false);
  }
	public double solverStep() {
    return __privateStep(true);
  }
  /**
   * maximum selects maxStep instead of step. A disabled ODE or a dt of 0 makes the call a no-op
   * that returns 0.
   */
  private double __privateStep(boolean maximum) { 
		if (!__isEnabled) return 0;
		if ( Ripple_Tank_Interferencewee13.this.dt==0 ) return 0.0;  
		if(__mustInitialize) {
			initializeSolver();
		}
		if (__arraysChanged()) {
			__instantiateSolver();
			initializeSolver();
		}
 		// Step sizes are set on every call, so a dt changed between steps takes effect at once.
 		__eventSolver.setStepSize( Ripple_Tank_Interferencewee13.this.dt );
		__eventSolver.setInternalStepSize( Ripple_Tank_Interferencewee13.this.dt );
		__eventSolver.setMaximumInternalSteps( 10000 );  
		__eventSolver.setTolerances(1.0e-5,1.0e-5);
    __pushState();
		double ret = 0;  
    // A user reset takes precedence and also clears a pending automatic reset, so at most one
    // reinitialization runs per step.
    if(__mustUserReinitialize) {
      __eventSolver.userReinitialize();
      __mustUserReinitialize = false;
      __mustReinitialize = false;
      if(__eventSolver.getErrorCode()!=0) __errorAction();
  	} else if(__mustReinitialize) {
  		__eventSolver.reinitialize();
  		__mustReinitialize = false;
      if(__eventSolver.getErrorCode()!=0) __errorAction();
  	}
  	if(maximum) ret = __eventSolver.maxStep(); else ret = __eventSolver.step();
    int index = 0;
		// Copies the results back in the order __pushState wrote them; this is how a step updates
		// diameter, diameter2 and the model time t.
		System.arraycopy(__state, index, diameter, 0, diameter.length);
		index += diameter.length;
		System.arraycopy(__state, index, diameter2, 0, diameter2.length);
		index += diameter2.length;
		 Ripple_Tank_Interferencewee13.this.t = __state[index++]; 
    if (__eventSolver.getErrorCode()!=0) __errorAction();
		return ret;
	}

	public double[] getState() { return __state; }
	/**
	 * Rates do not depend on the state: vd and vd2 are read from the model fields, so a ring
	 * launched by _constraints6 starts growing on the next step, and the t slot gets rate 1.
	 */
	public void getRate(double[] state, double[] rate){
		rate[rate.length-1] = 0.0;
    int index = 0;
   	int ii = 0;
		System.arraycopy(state, index, _diameter, 0, _diameter.length);
		index += _diameter.length;
		System.arraycopy(state, index, _diameter2, 0, _diameter2.length);
   	for(int i = 0; i<_diameter.length; i++)     rate[ii++] = vd[i];
   	for(int i = 0; i<_diameter2.length; i++)     rate[ii++] = vd2[i];
		rate[ii++] = 1;
	}
}

  /**
   * Example: P at (1, 0), sources at (-1, ±0.3) and lambda 0.1. Both distances are √4.09 ≈ 2.022,
   * so L1 = L2 ≈ 20.22 and deltaL = 0; with phase 0, P counts as constructive.
   */
  public void _constraints1() {
    L1 = Math.sqrt((xpoint-xsource)*(xpoint-xsource)+(ypoint-ysource)*(ypoint-ysource))/lambda;
    L2 = Math.sqrt((xpoint-xsource2)*(xpoint-xsource2)+(ypoint-ysource2)*(ypoint-ysource2))/lambda;
    deltaL = Math.abs(L1-L2);
    // P is constructive when the path difference in wavelengths is whole and the phase is near 0
    // mod 2π, or half-whole with the phase near π. IEEEremainder gives the distance to the
    // nearest multiple with its sign, so 1.995 and 2.005 both count.
    if ((Math.abs(Math.IEEEremainder(deltaL,1))<0.01) && (Math.abs(Math.IEEEremainder(phase,2*pi)))<0.1 || ((Math.abs(Math.IEEEremainder(deltaL-0.5,1))<0.01) && (Math.abs(Math.IEEEremainder(phase-pi,2*pi)))<0.1)) {
      text = " Constructive Inference, anti-Node ";
      // Only the matching hint line is highlighted; the other line's background is left as it was.
      texthint1correctbackground = java.awt.Color.YELLOW;
      hintshow = true;
    }
    else if (((Math.abs(Math.IEEEremainder(deltaL-0.5,1))<0.01) && (Math.abs(Math.IEEEremainder(phase,2*pi)))<0.1) || ((Math.abs(Math.IEEEremainder(deltaL,1))<0.01) && (Math.abs(Math.IEEEremainder(phase-pi,2*pi)))<0.1)) {
      text = " Destructive Inference, Node ";
      hintshow = true;
      texthint2correctbackground = java.awt.Color.YELLOW;
    }
    else {
      text = "";
      hintshow = false;
      // Neither case matched, so the label is cleared and both highlights return to opaque white.
      texthint1correctbackground = new java.awt.Color(255, 255, 255, 255);
      texthint2correctbackground = new java.awt.Color(255, 255, 255, 255);
    }
    // Together these two lines set noncoherence to !coherence.
    noncoherence = coherence?(false):(noncoherence);
    noncoherence = !coherence?(true):(noncoherence);
    // A1 = A2 = 1 gives 2·4/2 = 4; A1 = 1 and A2 = 0 give 2; both zero give 0/0, which is NaN.
    imax = 2*(A1+A2)*(A1+A2)/(A1*A1+A2*A2);
  }

  public void _constraints2() {
    // The in-phase test uses IEEEremainder, so phase 6.25 counts as near 0. The anti-phase test
    // uses %, which keeps the sign of phase - pi, and takes the absolute value afterwards.
    if (hint && (Math.abs(Math.IEEEremainder(phase,2*pi)))<0.1) {
      texthint = "When the sources are in phase, $\\phi$=0";
      texthint1 = "condition for constructive interference: |S1P-S2P| = m $\\lambda$ , where m = 0, 1, 2, ...";
      texthint2 = "condition for destructive interference: |S1P-S2P| = (m + 0.5) $\\lambda$ , where m = 0, 1, 2, ...";
    }
    else if (hint && (Math.abs((phase-pi)%(2*pi)))<0.1) {
      texthint = "When the sources are in anti-phase, $\\phi$=180 degree";
      texthint1 = "condition for constructive interference: |S1P-S2P| = (m + 0.5) $\\lambda$ , where m = 0, 1, 2, ...";
      texthint2 = "condition for destructive interference: |S1P-S2P| = m  $\\lambda$ , where m = 0, 1, 2, ...";
    }
    else {
      texthint = "move the source phase $\\phi$ into in phase $\\phi$=0 or anti-phase $\\phi$=180 degree for hints regarding them";
      texthint1 = "";
      texthint2 = "";
    }
  }

  /**
   * Same displacements as _evolution1 but t does not advance; this page starts disabled.
   */
  public void _constraints3() {
    y1 = A1*Math.cos(omega*t-k*L1*lambda);
    if (coherence) {
      y2 = A2*Math.cos(omega*t-k*L2*lambda+phase);
    }
    else {
      y2 = A2*Math.cos(omega2*t-k2*L2*lambda+0);
    }
  }

  public void _constraints4() {
    // The k*0 terms drop the path phase, leaving each source's own oscillation at distance zero.
    y10 = A1*Math.cos(omega*t-k*0*lambda);
    if (coherence) {
      y20 = A2*Math.cos(omega*t-k*0*lambda+phase);
      // In coherent mode source 2 takes source 1's speed, frequency, wavelength, omega and k, so
      // the values shown for source 2 match the omega and k that the coherent formulas use for
      // both sources.
      v2 = v;
      f2 = f;
      lambda2 = lambda;
      omega2 = omega;
      k2 = k;
    }
    else {
      y20 = A2*Math.cos(omega2*t-k2*0*lambda2+0);
    }
  }

  /**
   * Same field, intensity and averaging pass as _evolution2; this constraint page starts disabled.
   */
  public void _constraints5() {
    avN = (avN<0)?(0):((avN>avMax)?(avMax):(avN));
    i = 0;
    while (i < number ) {
      x = xmin+(xmax-xmin)*i/(number -1);
      y = ymin;
      j = 0;
      while (j < number ) {
        y = ymin+(ymax-ymin)*j/(number -1);
        z = coherence ? (sum[i][j] = A1*Math.cos(omega*t-k*d[i][j])+A2*Math.cos(omega*t-k*d2[i][j]+phase)):(sum[i][j] = A1*Math.cos(omega*t-k*d[i][j])+A2*Math.cos(omega2*t-k2*d2[i][j]+0));
        if (i==number -1) {
          diagram[0][j] = diagram[1][j] = z*z;
          if (avN>0) {
            average[avCur][j] = z*z;
            if (j==0 && avCur>=avN-1) avDone = true;
            if (avDone) {
              {
                double d = 0;
                {
                  int i = 0; 
                  while (i < avN ) {
                    {
                      d = d+average[i][j];
                      ++i;
                    }
                  }
                }
                avDiagram[0][j] = avDiagram[1][j] = d/avN*d/avN;
              }
            }
            if (j==0) avCur = (avCur+1)%avN;
          }
        }
        ++j;
      }
      ++i;
    }
  }

  /**
   * Ring n of source 1 starts once t ≥ (n - 1)/f, so with f = 1 ring 1 starts at t = 0 and ring 2
   * at t = 1. Source 2 is delayed by phase/(2π) periods: phase π with f2 = 1 starts its ring 1 at
   * t = 0.5. Slot 0 is never launched.
   */
  public void _constraints6() {
    ipen = 1;
    while (ipen < n2 ) {
      // vd equal to 0 marks a ring not yet launched, so each ring starts once until
      // _initialization3 parks it again.
      if (vd[ipen]==0. && t>=((ipen-1))*(1./f)) {
        count = ipen;
        tEmitted[ipen] = t;
        // Diameter growth rate 4·f·lambda: with f = 1 and lambda = 0.1 the diameter grows 0.4 per
        // unit of time.
        vd[ipen] = 2*2*f*lambda;
        xs[ipen] = xsource;
        ys[ipen] = ysource;
      }
      ++ipen;
    }
    ipen2 = 1;
    while (ipen2 < n3 ) {
      if (vd2[ipen2]==0. && t>=(phase/(2*pi)+ipen2-1.)*(1./f2) && t>=0) {
        count2 = ipen2;
        tEmitted2[ipen2] = t;
        vd2[ipen2] = 2*2*f2*lambda2;
        xs2[ipen2] = xsource2;
        ys2[ipen2] = ysource2;
      }
      ++ipen2;
    }
    // At t exactly 0 with a positive phase, ring 1 of source 2 is held still.
    if ((phase>0) && (t==0)) {
      vd2[1] = 0;
    }
  }

  /**
   * atan of the slope lies in -π/2..π/2, and sign records whether P is right or left of the
   * source. When P and a source share x the slope is ±infinity and atan gives ±π/2; if they
   * coincide, 0/0 makes the angle NaN.
   */
  public void _constraints7() {
    angle = Math.atan((ypoint-ysource)/(xpoint-xsource));
    angle2 = Math.atan((ypoint-ysource2)/(xpoint-xsource2));
    sign = (xsource<xpoint)?(1):((xsource>xpoint)?(-1):(sign));
    sign2 = (xsource2<xpoint)?(1):((xsource2>xpoint)?(-1):(sign2));
    cs = Math.cos(angle);
    sc = Math.sin(angle);
    cs2 = Math.cos(angle2);
    sc2 = Math.sin(angle2);
  }


  /**
   * Sets t back to 0 and clears the averaging state while keeping all parameters; the pen rings
   * and the solver are not touched here.
   */
  public void restart() {
    avCur = 0;
    avDone = false;
    t = 0.;
    _view.resetTraces();
    i = 0;
    while (i < number ) {
      // The same grid as _initialization1, xmin to xmax inclusive.
      x = xmin+(xmax-xmin)*i/(number -1);
      j = 0;
      while (j < number ) {
        y = ymin+(ymax-ymin)*j/(number -1);
        d[i][j] = Math.sqrt((x-xsource)*(x-xsource)+(y-ysource)*(y-ysource));
        d2[i][j] = Math.sqrt((x-xsource2)*(x-xsource2)+(y-ysource2)*(y-ysource2));
        // The field at t = 0, as _initialization1 computes it.
        sum[i][j] = A1*Math.cos(omega*t-k*d[i][j])+A2*Math.cos(omega*t-k*d2[i][j]+phase);
        ++j;
      }
      ++i;
    }
  }

  public boolean _method_for_S12_visible() {
    // The source 1 marker shows unless only source 2 is on.
    return(!s2true);
  }

  public boolean _method_for_S13_enabledPosition() {
    // Source markers can be dragged only while paused, and each drag calls _initialize.
    return(_isPaused());
  }

  public void _method_for_S13_dragAction() {
    _initialize();
  }

  public boolean _method_for_S2_visible() {
    return(!s1true);
  }

  public boolean _method_for_S132_enabledPosition() {
    return(_isPaused());
  }

  public void _method_for_S132_dragAction() {
    _initialize();
  }

  public double _method_for_path1_sizex() {
    // x component of the vector from source 1 to P.
    return(xpoint-xsource);
  }

  public double _method_for_path1_sizey() {
    return(ypoint-ysource);
  }

  public double _method_for_path2_sizex() {
    return(xpoint-xsource2);
  }

  public double _method_for_path2_sizey() {
    return(ypoint-ysource2);
  }

  public boolean _method_for_penpaper_visible() {
    // A source's rings show only while pens are on and that source's amplitude is above zero.
    return(penshow&&A1>0);
  }

  public boolean _method_for_penpaper2_visible() {
    return(penshow&&A2>0);
  }

  public double _method_for_wave2shapeSet_sizeX() {
    return(size/10);
  }

  public double _method_for_wave2shapeSet_sizeY() {
    return(size/10);
  }

  public double _method_for_analyticCurve_max() {
    // Distance from source 1 to P plus xsource: the x value reached by going that distance along x
    // from the source.
    return(Math.sqrt((xpoint-xsource)*(xpoint-xsource)+(ypoint-ysource)*(ypoint-ysource))+xsource);
  }

  public double _method_for_analyticCurve2_max() {
    return(Math.sqrt((xpoint-xsource2)*(xpoint-xsource2)+(ypoint-ysource2)*(ypoint-ysource2))+xsource2);
  }

  public boolean _method_for_analyticCurve2_visible() {
    // analyticCurve2 shows only when incoherent and analyticCurve22 only when coherent.
    return(penshow&&(!coherence));
  }

  public double _method_for_analyticCurve22_max() {
    return(Math.sqrt((xpoint-xsource2)*(xpoint-xsource2)+(ypoint-ysource2)*(ypoint-ysource2))+xsource2);
  }

  public boolean _method_for_analyticCurve22_visible() {
    return(penshow&&coherence);
  }

  public double _method_for_Interference_minimumY() {
    // Vertical range is ±d0/2, which is ±1 for d0 = 2.
    return(-d0/2);
  }

  public double _method_for_Interference_maximumY() {
    return(d0/2);
  }

  public double _method_for_scalarField2_minimumY() {
    return(-d0/2);
  }

  public double _method_for_scalarField2_maximumY() {
    return(d0/2);
  }

  public double _method_for_Averaged_minimumY() {
    return(-d0/2);
  }

  public double _method_for_Averaged_maximumY() {
    return(d0/2);
  }

  public double _method_for_scalarField22_minimumY() {
    return(-d0/2);
  }

  public double _method_for_scalarField22_maximumY() {
    return(d0/2);
  }

  public double _method_for_plottingPanel2_minimumY() {
    // A1 + A2 bounds |y1 + y2|, since each term is a cosine times its amplitude.
    return(-(A1+A2));
  }

  public double _method_for_plottingPanel2_maximumY() {
    return(A1+A2);
  }

  public double _method_for_netwave2_y() {
    return(y1+y2);
  }

  public double _method_for_bar2_maximum() {
    return(A1+A2);
  }

  public double _method_for_bar23_minimum() {
    return(-(A1+A2));
  }

  public double _method_for_bar3_maximum() {
    return(A1+A2);
  }

  public double _method_for_bar33_minimum() {
    return(-(A1+A2));
  }

  public double _method_for_bar4_variable() {
    return(y1+y2);
  }

  public double _method_for_bar4_maximum() {
    return(A1+A2);
  }

  public double _method_for_bar42_variable() {
    return(y1+y2);
  }

  public double _method_for_bar42_minimum() {
    return(-(A1+A2));
  }

  public void _method_for_sourceboth_actionon() {
    // A1 and A2 are set after _reset and before _initialize, so _initialization1 builds the field
    // with both amplitudes at 1 before play starts.
    _reset();
    A1 = 1.;
    A2 = 1.;
    _initialize();
    _play();
  }

  public void _method_for_source_one_actionon() {
    _reset();
    A1 = 1.;
    A2 = 0;
    y1 = A1*Math.cos(omega*t-k*L1*lambda);
    y2 = A2*Math.cos(omega*t-k*L2*lambda+phase);
    // s1true makes _initialization1 keep A2 at 0 and show only source 1; if s2true is also still
    // set, _initialization1 treats both sources as on instead.
    s1true = true;
    _initialize();
    _play();
  }

  public void _method_for_source_two_actionon() {
    _reset();
    A1 = 0;
    A2 = 1.;
    y1 = A1*Math.cos(omega*t-k*L1*lambda);
    y2 = A2*Math.cos(omega*t-k*L2*lambda+phase);
    s2true = true;
    _initialize();
    _play();
  }

  public boolean _method_for_field333_editable() {
    // Position fields are editable only while paused, and each edit calls _initialize.
    return(_isPaused());
  }

  public void _method_for_field333_action() {
    _initialize();
  }

  public boolean _method_for_xsource_enabled() {
    return(_isPaused());
  }

  public void _method_for_xsource_dragaction() {
    _initialize();
  }

  public boolean _method_for_field3332_editable() {
    return(_isPaused());
  }

  public void _method_for_field3332_action() {
    _initialize();
  }

  public boolean _method_for_ysource_enabled() {
    return(_isPaused());
  }

  public void _method_for_ysource_dragaction() {
    _initialize();
  }

  public boolean _method_for_field33_editable() {
    return(_isPaused());
  }

  public void _method_for_field33_action() {
    _initialize();
  }

  public boolean _method_for_xsource2_enabled() {
    return(_isPaused());
  }

  public void _method_for_xsource2_dragaction() {
    _initialize();
  }

  public boolean _method_for_field332_editable() {
    return(_isPaused());
  }

  public void _method_for_field332_action() {
    _initialize();
  }

  public boolean _method_for_ysource2_enabled() {
    return(_isPaused());
  }

  public void _method_for_ysource2_dragaction() {
    _initialize();
  }

  public boolean _method_for_field3_editable() {
    return(_isPaused());
  }

  public void _method_for_field3_action() {
    _initialize();
  }

  public void _method_for_xp_dragaction() {
    _initialize();
  }

  public boolean _method_for_field32_editable() {
    return(_isPaused());
  }

  public void _method_for_field32_action() {
    _initialize();
  }

  public void _method_for_yp_dragaction() {
    _initialize();
  }

  public void _method_for_field_action() {
    // Keeps source 1 consistent after v or f changes: v = 0.1 with f = 2 gives lambda = 0.05,
    // omega ≈ 12.57 and k ≈ 125.7.
    lambda = v/f;
    omega = 2*Math.PI*f;
    k = 2*Math.PI/lambda;
    _initialize();
  }

  public void _method_for_v_dragaction() {
    lambda = v/f;
    omega = 2*Math.PI*f;
    k = 2*Math.PI/lambda;
    _initialize();
  }

  public void _method_for_field6_action() {
    lambda = v/f;
    omega = 2*Math.PI*f;
    k = 2*Math.PI/lambda;
    _initialize();
  }

  public void _method_for_frequency_dragaction() {
    lambda = v/f;
    omega = 2*Math.PI*f;
    k = 2*Math.PI/lambda;
    _initialize();
  }

  public void _method_for_field5_action() {
    // lambda was edited here, so f is derived instead: v = 0.1 with lambda = 0.2 gives f = 0.5,
    // omega ≈ 3.14 and k ≈ 31.4.
    f = v/lambda;
    omega = 2*Math.PI*f;
    k = 2*Math.PI/lambda;
    _initialize();
  }

  public void _method_for_lambda_dragaction() {
    f = v/lambda;
    omega = 2*Math.PI*f;
    k = 2*Math.PI/lambda;
    _initialize();
  }

  public void _method_for_field2_action() {
    // The same derivation for source 2, from v2 and f2.
    lambda2 = v2/f2;
    omega2 = 2*Math.PI*f2;
    k2 = 2*Math.PI/lambda2;
    _initialize();
  }

  public void _method_for_v2_dragaction() {
    lambda2 = v2/f2;
    omega2 = 2*Math.PI*f2;
    k2 = 2*Math.PI/lambda2;
    _initialize();
  }

  public void _method_for_field62_action() {
    lambda2 = v2/f2;
    omega2 = 2*Math.PI*f2;
    k2 = 2*Math.PI/lambda2;
    _initialize();
  }

  public void _method_for_frequency2_dragaction() {
    lambda2 = v2/f2;
    omega2 = 2*Math.PI*f2;
    k2 = 2*Math.PI/lambda2;
    _initialize();
  }

  public void _method_for_field52_action() {
    // Derives f2 from v2 and the edited lambda2.
    f2 = v2/lambda2;
    omega2 = 2*Math.PI*f2;
    k2 = 2*Math.PI/lambda2;
    _initialize();
  }

  public void _method_for_lambda2_dragaction() {
    f2 = v2/lambda2;
    omega2 = 2*Math.PI*f2;
    k2 = 2*Math.PI/lambda2;
    _initialize();
  }

  public void _method_for_phase2_dragaction() {
    // Degrees to radians, so 180 gives π; y10 and y20 are then the displacements at t = 0.
    phase = phaseAngle*Math.PI/180;
    y10 = A1*Math.cos(omega*0-k*L1*lambda);
    y20 = A2*Math.cos(omega*0-k*L2*lambda+phase);
    _initialize();
  }

  public double _method_for_bar_maximum() {
    // One period of source 1: 1/f.
    return(1./f);
  }

  public void _method_for_playpause_actionOn() {
    _play();
  }

  public void _method_for_playpause_actionOff() {
    _pause();
  }

  public void _method_for_step_action() {
    _step();
  }

  public void _method_for_restart_action() {
    restart();
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_instructions_action() {
    // Flips the help flag and keeps the button label in step with it.
    if (helpFlag) {
      helpFlag = false;
      helpLabel = "Show Help";
    }
    else {
      helpFlag = true;
      helpLabel = "Hide Help";
    }
  }

  public double _method_for_bar22_maximum() {
    return(A1+A2);
  }

  public double _method_for_bar222_minimum() {
    return(-(A1+A2));
  }

  public void _method_for_field4_action() {
    _initialize();
  }

  public double _method_for_bar32_maximum() {
    return(A1+A2);
  }

  public double _method_for_bar322_minimum() {
    return(-(A1+A2));
  }

  public void _method_for_field42_action() {
    _initialize();
  }

  public void _method_for_helpBox_onClosing() {
    // Closing the help box from its window leaves the flag and label as the toggle would.
    helpFlag = false;
    helpLabel = "Show Help";
  }


}
