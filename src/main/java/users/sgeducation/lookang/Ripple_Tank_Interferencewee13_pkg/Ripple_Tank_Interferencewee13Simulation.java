/*
 * Connects the ripple tank model to its view and configures how the simulation runs, inside the
 * inherited simulation framework. The constructor links model, controller and view to each other,
 * sets timing, resets the model, builds the description pages and applies a locale. setViewLocale
 * then pushes display text, number formats, tooltips and sizes onto view elements looked up by
 * name, and hands over to the base class. getWindowsList and getMainWindow name the windows, and
 * initEmersion attaches a Moodle connection only when an applet supplies every required parameter.
 */
package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Ripple Tank Interferencewee13Simulation  is the simulation controller class for the model / view / simulation framework.
 */
class Ripple_Tank_Interferencewee13Simulation extends Simulation {
	/**
	 * Holds the same view object stored in the model's _view field. It is assigned once in the
	 * constructor and kept so setViewLocale can reach view elements by name.
	 */
	private Ripple_Tank_Interferencewee13View mMainView;

	/**
	 * The order matters: the model must point at this controller before the view is built, and the
	 * view must exist before setView, captureWindow, reset and the locale calls use it.
	 */
	public Ripple_Tank_Interferencewee13Simulation(Ripple_Tank_Interferencewee13 _model, String _viewfile,
			Frame _mainFrame, URL _codeBase, boolean _isStandAlone) {
		// videoUtil is inherited, since it is not declared in this class, and is filled before
		// anything else runs.
		videoUtil = new VideoUtilClass();
		// The "true".equals form yields false when the osp_ejs property is absent, because
		// getProperty then returns null and no exception occurs.
		try {
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception e) {
			// System.getProperty can throw a SecurityException in a restricted environment such as
			// an applet sandbox, so any failure here is treated as not running under EJS.
			setUnderEjs(false);
		}
		// The codebase is stored first, ahead of the model and view setup.
		setCodebase(_codeBase);
		setModel (_model);
		// Gives the model a back reference to this controller. It is set before the view is
		// constructed, and the view also receives this controller directly.
		_model._simulation = this;
		_model._view = new Ripple_Tank_Interferencewee13View(this,_viewfile,_mainFrame);
		// The field and the model's _view point to one object, so the two can't drift apart unless
		// one of them is reassigned later.
		mMainView = _model._view;
		setView (_model._view);

		// In applet mode the window named "MainWindow" is captured. This is the same name that
		// getMainWindow returns and that setViewLocale configures.
		if(_model._isApplet()) _model._getApplet().captureWindow(_model, "MainWindow");

		// Asks for 20 display frames per second; the model supplies the steps per frame on the
		// next line.
		setFPS (20);
		setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
		// Both branches call reset and turn autoplay off; they differ only in order. The
		// stand-alone branch disables autoplay before resetting, while the other branch resets
		// first. In both cases the simulation ends up paused after the constructor.
		if (_isStandAlone) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
			}
		
		// Create the description page list
		addDescriptionPage("Interference in 2D", 647, 300, false);
		// Both pages use the same 647 by 300 size and the same false flag. Pages are added in
		// order, so "Interference in 2D" comes before "Activities".
		addDescriptionPage("Activities", 647, 300, false);
		// Rebuilt after both pages are added so the panel includes them; adding a page after this
		// call would need another rebuild.
		recreateDescriptionPanel();
		
		// The applet null check comes first and short-circuits, so a stand-alone run never calls
		// getParameter on a null applet. An applet "locale" parameter takes precedence; otherwise
		// the current locale item is applied again, which still causes the view text to be set.
		if (_model._getApplet() != null && _model._getApplet().getParameter("locale") != null)
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		else 
			setLocaleItem(getLocaleItem(),false);
	}

	/**
	 * Returns a new list on each call, holding two names: the main window and the help window.
	 * Both are configured by name in setViewLocale, so a renamed window must be changed in both
	 * places.
	 */
	public List<String> getWindowsList() {
			ArrayList<String> windows = new ArrayList<String>();
			windows.add("MainWindow");
			windows.add("helpBox");
		return windows;
	}

	/**
	 * Must match the name passed to captureWindow in the constructor and the first entry of
	 * getWindowsList.
	 */
	public String getMainWindow() {
		return "MainWindow";
	}

	/**
	 * setProperty returns the element, which lets the calls chain, for example the title and size
	 * on the main window. Elements fetched without a setProperty call get nothing here. Properties
	 * are string pairs of name and value, and sizes are written as "width,height" strings such as
	 * "596,699".
	 */
	protected void setViewLocale () {
		// The main window title and its size as a string pair; the help window is set the same way
		// further down.
		mMainView.getConfigurableElement("MainWindow").setProperty("title","Ripple Tank Model").setProperty("size","596,699");
		mMainView.getConfigurableElement("centre");
		mMainView.getConfigurableElement("panel23");
		// The drawing panel gets a bottom-left message and a tooltip describing the top view of
		// the amplitude pattern.
		mMainView.getConfigurableElement("drawingPanel").setProperty("BLmessage","amplitude interference top view").setProperty("tooltip","ripple tank interference");
		mMainView.getConfigurableElement("scalarField");
		mMainView.getConfigurableElement("S12");
		mMainView.getConfigurableElement("S13");
		// S1 is labelled "S1", while the element named S14 carries the text "S2" and S15 carries
		// "P". The element names do not match the labels they show.
		mMainView.getConfigurableElement("S1").setProperty("text","S1");
		mMainView.getConfigurableElement("S2");
		mMainView.getConfigurableElement("S132");
		mMainView.getConfigurableElement("S14").setProperty("text","S2");
		mMainView.getConfigurableElement("P");
		mMainView.getConfigurableElement("S133");
		mMainView.getConfigurableElement("S15").setProperty("text","P");
		mMainView.getConfigurableElement("path1");
		mMainView.getConfigurableElement("path2");
		mMainView.getConfigurableElement("penpaper");
		mMainView.getConfigurableElement("penpaper2");
		mMainView.getConfigurableElement("waveGroup");
		mMainView.getConfigurableElement("wave1shapeSet");
		mMainView.getConfigurableElement("wave2shapeSet");
		mMainView.getConfigurableElement("wave1shapeSet2");
		mMainView.getConfigurableElement("wave1shapeSet22");
		mMainView.getConfigurableElement("analyticCurve");
		mMainView.getConfigurableElement("analyticCurve2");
		mMainView.getConfigurableElement("analyticCurve22");
		mMainView.getConfigurableElement("_D");
		mMainView.getConfigurableElement("drawingPanel3D");
		mMainView.getConfigurableElement("analyticSurface3D");
		mMainView.getConfigurableElement("mesh3D");
		mMainView.getConfigurableElement("RightPanel");
		// The instantaneous and average pattern panels share the same size string and parallel
		// tooltips describing the grey scale from black to white.
		mMainView.getConfigurableElement("Diagram").setProperty("BLmessage","instantaneous").setProperty("size","75,0").setProperty("tooltip","instantaneous interference pattern on the screen, black = 0, white = maximum intensity");
		mMainView.getConfigurableElement("Interference");
		mMainView.getConfigurableElement("scalarField2");
		mMainView.getConfigurableElement("Average").setProperty("BLmessage","average").setProperty("size","75,0").setProperty("tooltip","average interference pattern on the screen,  black = 0, white = maximum intensity");
		mMainView.getConfigurableElement("Averaged");
		mMainView.getConfigurableElement("polygon");
		mMainView.getConfigurableElement("scalarField22");
		mMainView.getConfigurableElement("graph3").setProperty("size","450,0");
		// The plot of displacement at P against time gets its title and axis titles here; y1, y2
		// and netwave2 are the traces below it.
		mMainView.getConfigurableElement("plottingPanel2").setProperty("title","Displacement at the point P").setProperty("titleX","Time (s)").setProperty("titleY","Displacement (mm)");
		mMainView.getConfigurableElement("y1");
		mMainView.getConfigurableElement("y2");
		mMainView.getConfigurableElement("netwave2");
		mMainView.getConfigurableElement("panel24");
		mMainView.getConfigurableElement("checkBox4").setProperty("text","y1");
		mMainView.getConfigurableElement("checkBox42").setProperty("text","y2");
		mMainView.getConfigurableElement("checkBox43").setProperty("text","y1+y2");
		mMainView.getConfigurableElement("Pinterference");
		mMainView.getConfigurableElement("panel18");
		// These format strings wrap a 0.00 digit pattern in label text, so one field shows both
		// the name of the quantity and its value. The companion elements bar23, bar33 and bar42
		// only get tooltips.
		mMainView.getConfigurableElement("bar2").setProperty("format","y1 = 0.00").setProperty("tooltip","y displacement at P due to S1");
		mMainView.getConfigurableElement("bar23").setProperty("tooltip","y displacement at P due to S1");
		mMainView.getConfigurableElement("panel19");
		mMainView.getConfigurableElement("bar3").setProperty("format","y2 = 0.00").setProperty("tooltip","y displacement at P due to S2");
		mMainView.getConfigurableElement("bar33").setProperty("tooltip","y displacement at P due to S2");
		mMainView.getConfigurableElement("panel20");
		mMainView.getConfigurableElement("bar4").setProperty("format","y1+y2 = 0.00").setProperty("tooltip","y displacement at P due to S1 and S2");
		mMainView.getConfigurableElement("bar42").setProperty("tooltip","y displacement at P due to S1 and S2");
		mMainView.getConfigurableElement("bottom");
		mMainView.getConfigurableElement("texthint");
		mMainView.getConfigurableElement("label7");
		mMainView.getConfigurableElement("label72");
		mMainView.getConfigurableElement("label722");
		mMainView.getConfigurableElement("panel2");
		mMainView.getConfigurableElement("checkBox7").setProperty("text","hint");
		mMainView.getConfigurableElement("Table");
		// Java escape processing turns "\\lambda" into a single backslash, so the stored string
		// contains $\lambda$ as markup for the wavelength symbol.
		mMainView.getConfigurableElement("pathlength1").setProperty("format","S1P  = 0.00 $\\lambda$").setProperty("tooltip","Path length S1P ");
		mMainView.getConfigurableElement("pathlength2").setProperty("format","S2P = 0.00 $\\lambda$").setProperty("tooltip","Path length S2P");
		// The path difference field shows the magnitude |S1P-S2P| in wavelengths, using the same
		// $\lambda$ markup as the two path length fields above.
		mMainView.getConfigurableElement("deltalength").setProperty("format"," |S1P-S2P|  = 0.00 $\\lambda$ ").setProperty("tooltip"," magnitude of Path Difference |S1P-S2P|");
		mMainView.getConfigurableElement("CIDC");
		mMainView.getConfigurableElement("panel10");
		mMainView.getConfigurableElement("panel6");
		// Three controls choose which sources emit: both, only S1 or only S2. Each gets a text
		// label and a tooltip.
		mMainView.getConfigurableElement("sourceboth").setProperty("text","S1 and S2").setProperty("tooltip","both sources on");
		mMainView.getConfigurableElement("source_one").setProperty("text","S1 only").setProperty("tooltip","source 1 on only");
		mMainView.getConfigurableElement("source_two").setProperty("text","S2 only").setProperty("tooltip","source 2 on only");
		mMainView.getConfigurableElement("panel36");
		mMainView.getConfigurableElement("cohererence").setProperty("text","coherence");
		mMainView.getConfigurableElement("panel11");
		mMainView.getConfigurableElement("checkBox2").setProperty("tooltip","position of source 1");
		mMainView.getConfigurableElement("panel14");
		mMainView.getConfigurableElement("panel30");
		mMainView.getConfigurableElement("panel2733");
		// Each source and the observer point use the same group of four: a label, a field with a
		// 0.00 format, a unit label of " m ", and a slider that only gets a tooltip.
		mMainView.getConfigurableElement("label643").setProperty("text"," S1x = ");
		mMainView.getConfigurableElement("field333").setProperty("format","0.00").setProperty("tooltip","x position of source 1 (m) = 0.000");
		mMainView.getConfigurableElement("label6233").setProperty("text"," m ");
		mMainView.getConfigurableElement("xsource").setProperty("tooltip","x position of source 1 (m) = 0.#");
		mMainView.getConfigurableElement("panel31");
		mMainView.getConfigurableElement("panel27332");
		mMainView.getConfigurableElement("label6432").setProperty("text"," S1y = ");
		mMainView.getConfigurableElement("field3332").setProperty("format","0.00").setProperty("tooltip","y position of source 1 (m) = 0.000");
		mMainView.getConfigurableElement("label62332").setProperty("text"," m ");
		mMainView.getConfigurableElement("ysource").setProperty("tooltip","y position of source 1 (m) = 0.#");
		mMainView.getConfigurableElement("panel112");
		mMainView.getConfigurableElement("checkBox3").setProperty("tooltip","position of source 2");
		mMainView.getConfigurableElement("panel16");
		mMainView.getConfigurableElement("panel28");
		mMainView.getConfigurableElement("panel273");
		// The controls for source 2 repeat the source 1 pattern, with names ending in 2 or 3.
		mMainView.getConfigurableElement("label64").setProperty("text"," S2x = ");
		mMainView.getConfigurableElement("field33").setProperty("format","0.00").setProperty("tooltip","x position of source 2 (m) = 0.000");
		mMainView.getConfigurableElement("label623").setProperty("text"," m ");
		mMainView.getConfigurableElement("xsource2").setProperty("tooltip","x position of source 2 (m) = 0.000");
		mMainView.getConfigurableElement("panel29");
		mMainView.getConfigurableElement("panel2732");
		mMainView.getConfigurableElement("label642").setProperty("text"," S2y = ");
		mMainView.getConfigurableElement("field332").setProperty("format","0.00").setProperty("tooltip","y position of source 2 (m) = 0.000");
		mMainView.getConfigurableElement("label6232").setProperty("text"," m ");
		mMainView.getConfigurableElement("ysource2").setProperty("tooltip","y position of source 2 (m) = 0.#");
		mMainView.getConfigurableElement("panel1122");
		mMainView.getConfigurableElement("panel9");
		mMainView.getConfigurableElement("checkBox").setProperty("tooltip","position of observer point P");
		mMainView.getConfigurableElement("panel13");
		mMainView.getConfigurableElement("panel26");
		mMainView.getConfigurableElement("panel27");
		// The observer point P has the same group for its x and y coordinates.
		mMainView.getConfigurableElement("label6").setProperty("text"," Px = ");
		mMainView.getConfigurableElement("field3").setProperty("format","0.00").setProperty("tooltip","observer point x coordinate");
		mMainView.getConfigurableElement("label62").setProperty("text"," m ");
		mMainView.getConfigurableElement("xp").setProperty("tooltip","observer point x coordinate");
		mMainView.getConfigurableElement("panel25");
		mMainView.getConfigurableElement("panel272");
		mMainView.getConfigurableElement("label63").setProperty("text"," Py = ");
		mMainView.getConfigurableElement("field32").setProperty("format","0.00").setProperty("tooltip","observer point y coordinate");
		mMainView.getConfigurableElement("label622").setProperty("text"," m ");
		mMainView.getConfigurableElement("yp").setProperty("tooltip","observer point y coordinate");
		mMainView.getConfigurableElement("panel5");
		mMainView.getConfigurableElement("ButtonsPanel");
		mMainView.getConfigurableElement("panel7");
		mMainView.getConfigurableElement("panel82");
		mMainView.getConfigurableElement("panel8");
		mMainView.getConfigurableElement("panel12");
		// The wave speed, frequency and wavelength of each wave are shown as a label, a field with
		// a 0.00 format and a unit label, followed by a slider that gets a tooltip.
		mMainView.getConfigurableElement("label").setProperty("text"," v = ");
		mMainView.getConfigurableElement("field").setProperty("format","0.00");
		mMainView.getConfigurableElement("label2").setProperty("text"," m/s ");
		mMainView.getConfigurableElement("v").setProperty("tooltip","velocity of wave is constant at 0.5 m/s");
		mMainView.getConfigurableElement("panel83");
		mMainView.getConfigurableElement("panel123");
		mMainView.getConfigurableElement("label4").setProperty("text"," f = ");
		mMainView.getConfigurableElement("field6").setProperty("format","0.00");
		mMainView.getConfigurableElement("label23").setProperty("text"," Hz ");
		mMainView.getConfigurableElement("frequency").setProperty("tooltip","frequency of wave, velocity of wave is constant at 0.5 m/s");
		mMainView.getConfigurableElement("panel84");
		mMainView.getConfigurableElement("panel122");
		// The wavelength label uses the same $\lambda$ markup after escape processing.
		mMainView.getConfigurableElement("label3").setProperty("text"," $\\lambda$ = ");
		mMainView.getConfigurableElement("field5").setProperty("format","0.00");
		mMainView.getConfigurableElement("label22").setProperty("text"," m ");
		mMainView.getConfigurableElement("lambda").setProperty("tooltip","wavelength of wave");
		mMainView.getConfigurableElement("wave22");
		mMainView.getConfigurableElement("panel85");
		mMainView.getConfigurableElement("panel124");
		// The second wave repeats the first wave's controls with names ending in 2.
		mMainView.getConfigurableElement("label5").setProperty("text"," v2 = ");
		mMainView.getConfigurableElement("field2").setProperty("format","0.00");
		mMainView.getConfigurableElement("label24").setProperty("text"," m/s ");
		mMainView.getConfigurableElement("v2").setProperty("tooltip","velocity of wave2 is constant at 0.5 m/s");
		mMainView.getConfigurableElement("panel832");
		mMainView.getConfigurableElement("panel1232");
		mMainView.getConfigurableElement("label42").setProperty("text"," f2 = ");
		mMainView.getConfigurableElement("field62").setProperty("format","0.00");
		mMainView.getConfigurableElement("label232").setProperty("text"," Hz ");
		mMainView.getConfigurableElement("frequency2").setProperty("tooltip","frequency of wave2, velocity of wave is constant at 0.5 m/s");
		mMainView.getConfigurableElement("panel842");
		mMainView.getConfigurableElement("panel1222");
		mMainView.getConfigurableElement("label32").setProperty("text"," $\\lambda$2 = ");
		mMainView.getConfigurableElement("field52").setProperty("format","0.00");
		mMainView.getConfigurableElement("label222").setProperty("text"," m ");
		mMainView.getConfigurableElement("lambda2").setProperty("tooltip","wavelength of wave2");
		mMainView.getConfigurableElement("phase");
		// The phase field's format embeds $\phi$ markup and a unit of degrees around a
		// whole-number pattern.
		mMainView.getConfigurableElement("phase2").setProperty("format","$\\phi$ = 0 deg").setProperty("tooltip","phase difference of 2 sources. S1 = A1*cos(omega*t-k*L1*lambda S2 = A2*cos(omega*t-k*L2*;ambda+phase)");
		mMainView.getConfigurableElement("n").setProperty("tooltip","type of visualization grid interpolated contour surface");
		mMainView.getConfigurableElement("panel37");
		mMainView.getConfigurableElement("checkBox5").setProperty("text","pen");
		mMainView.getConfigurableElement("checkBox6");
		mMainView.getConfigurableElement("n2").setProperty("tooltip","color mode");
		mMainView.getConfigurableElement("panel3");
		// The legend, graph and intensity pattern toggles get short labels; the legend controls
		// are tied by their tooltips to the displacement and intensity patterns.
		mMainView.getConfigurableElement("lengend1").setProperty("text","D legend").setProperty("tooltip","Legend for the displacement interference pattern");
		mMainView.getConfigurableElement("panel");
		mMainView.getConfigurableElement("showGraph").setProperty("text","graph");
		mMainView.getConfigurableElement("instant_pattern").setProperty("text","I").setProperty("tooltip","instantaneous interference intensity pattern on the screen");
		mMainView.getConfigurableElement("average").setProperty("text","ave I").setProperty("tooltip","average intensity interference pattern on the screen");
		mMainView.getConfigurableElement("lengend12").setProperty("text","I legend").setProperty("tooltip","Legend for intensity pattern on the screen");
		mMainView.getConfigurableElement("panel4");
		// The time display puts a 0.00 pattern between the "t = " and " s" text.
		mMainView.getConfigurableElement("bar").setProperty("format","t = 0.00 s");
		// The images are classpath resource paths under org/opensourcephysics. The play/pause
		// toggle needs an image for each of its two states, while the step, restart and reset
		// buttons each take one image.
		mMainView.getConfigurableElement("playpause").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		mMainView.getConfigurableElement("step").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
		mMainView.getConfigurableElement("restart").setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif");
		mMainView.getConfigurableElement("reset").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		// The instructions button is labelled "?". It is presumably the control that opens the
		// help window configured below.
		mMainView.getConfigurableElement("instructions").setProperty("text","?");
		mMainView.getConfigurableElement("Left");
		mMainView.getConfigurableElement("panel15");
		mMainView.getConfigurableElement("panel21");
		mMainView.getConfigurableElement("panel33");
		// The displacement bars at S1 and S2 each have a formatted value and a tooltip, and an
		// amplitude field sits next to each.
		mMainView.getConfigurableElement("bar22").setProperty("format","S1 = 0.00").setProperty("tooltip","y displacement at S1 due to S1");
		mMainView.getConfigurableElement("bar222").setProperty("tooltip","y displacement at S1 due to S1");
		mMainView.getConfigurableElement("panel32");
		mMainView.getConfigurableElement("field4").setProperty("format","0.00").setProperty("tooltip","ampitude of S1");
		mMainView.getConfigurableElement("panel17");
		mMainView.getConfigurableElement("panel22");
		mMainView.getConfigurableElement("panel34");
		mMainView.getConfigurableElement("bar32").setProperty("format","S2 = 0.00").setProperty("tooltip","y displacement at S2 due to S1");
		mMainView.getConfigurableElement("bar322").setProperty("tooltip","y displacement at S2 due to S1");
		mMainView.getConfigurableElement("panel35");
		mMainView.getConfigurableElement("field42").setProperty("format","0.00").setProperty("tooltip","ampitude of S2");
		mMainView.getConfigurableElement("debug");
		// The debug fields show internal values such as the wavelengths, the path lengths L1 and
		// L2, and the sign terms, each through a label-prefixed 0.00 format.
		mMainView.getConfigurableElement("field7").setProperty("format","lambda=0.00");
		mMainView.getConfigurableElement("field72").setProperty("format","lambda2=0.00");
		mMainView.getConfigurableElement("field8").setProperty("format","L1=0.00");
		mMainView.getConfigurableElement("field9").setProperty("format","L2=0.00");
		mMainView.getConfigurableElement("field722").setProperty("format","waveN=0.00");
		mMainView.getConfigurableElement("field7222").setProperty("format","sign=0.00");
		mMainView.getConfigurableElement("field72222").setProperty("format","sign2=0.00");
		// The help window is the second entry of getWindowsList. Its title and size are set the
		// same way as the main window's.
		mMainView.getConfigurableElement("helpBox").setProperty("title","Help").setProperty("size","798,308");
		// Each help line is a text element whose value is the sentence shown to the user.
		mMainView.getConfigurableElement("line1").setProperty("value","Bright regions have positive displacement (peaks); Dark regions have negative displacements (troughs).");
		mMainView.getConfigurableElement("line1b").setProperty("value","The wave speed, frequency and wavelength  can be changed by means of the sliders or input fields.");
		mMainView.getConfigurableElement("line2").setProperty("value","Click-and-drag the yellow point P to change its position or by means of the slider and input fields for finer control.");
		mMainView.getConfigurableElement("line3").setProperty("value","The path-length difference for the yellow point is shown at the bottom.");
		mMainView.getConfigurableElement("line4").setProperty("value","Path-length difference is the distance to one source minus the distance to the other source.");
		mMainView.getConfigurableElement("line5").setProperty("value","The positions of the two sources can be adjusted with the sliders or during pause are draggable.");
		mMainView.getConfigurableElement("line5b").setProperty("value","The sources emit identical waves, in phase, unless you adjust the phase of sourc 2 to be different by a phase difference");
		mMainView.getConfigurableElement("line5c").setProperty("value","Select show graph to see the displacement as a function of time at the position of the yellow point.");
		mMainView.getConfigurableElement("line5d").setProperty("value","The graph shows the net displacement, and the displacements from the two sources individually at point P.");
		mMainView.getConfigurableElement("line7").setProperty("value","You can completely reset the simulation, if necessary, with the Reset Simulation button.");



					// Called after every element property above is set, so the base class does its
					// own locale work last.
					super.setViewLocale();

	}

	/**
	 * Returns whatever the base class returns, which may be null. It only adds a Moodle connection
	 * on top of the base result.
	 */
	@Override
	public LauncherApplet initEmersion() { // Create eMersion if parameters are present.
		// The base launcher is obtained first because every check below reads parameters from it.
		LauncherApplet superlauncher = super.initEmersion();
		// Set the eMersion object
		if (superlauncher!=null && superlauncher.getParameter("moodle_upload_file")!=null && superlauncher.getParameter("ejsapp_id")!=null &&
			superlauncher.getParameter("user_id") != null && superlauncher.getParameter("context_id") != null && 
			superlauncher.getParameter("language") != null && superlauncher.getParameter("username") != null) {
			// Reached only when the launcher is non-null and all six parameters are present:
			// upload file, ejsapp id, user id, context id, language and username. A single missing
			// parameter leaves eMersion unchanged by this method.
			eMersion = new MoodleConnection(superlauncher,this);
		}	
		// The same launcher is returned whether or not the connection was created.
		return superlauncher;
	}

 }
