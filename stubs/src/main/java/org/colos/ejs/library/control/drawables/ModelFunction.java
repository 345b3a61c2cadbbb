// Stand-in for the EJS/OSP runtime: a function of an element's own variables and of the model's numeric
// fields, evaluated with exp4j.
package org.colos.ejs.library.control.drawables;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

class ModelFunction {
  private static final Pattern NAME = Pattern.compile("\\b([A-Za-z_]\\w*)\\b(?!\\s*\\()");
  private final EjsControl control;
  private final Set<String> modelNames = new HashSet<>();
  private final Expression expression;

  ModelFunction(EjsControl control, String text, String... own) {
    this.control = control;
    Set<String> ownNames = new HashSet<>(Arrays.asList(own));
    for (Matcher m = NAME.matcher(text); m.find();)
      if (!ownNames.contains(m.group(1)) && control.isNumber(m.group(1))) modelNames.add(m.group(1));
    Set<String> all = new HashSet<>(modelNames);
    all.addAll(ownNames);
    expression = new ExpressionBuilder(text).variables(all).build();
  }

  /** Takes the model's current values. */
  ModelFunction readModel() {
    for (String name : modelNames) expression.setVariable(name, ControlElement.dbl(control.read(name)));
    return this;
  }

  ModelFunction with(String name, double value) {
    expression.setVariable(name, value);
    return this;
  }

  double value() { return expression.evaluate(); }
}
