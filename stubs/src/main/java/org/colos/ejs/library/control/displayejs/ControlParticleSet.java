// Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlParticleSet
// (see README: stubs/).
package org.colos.ejs.library.control.displayejs;

/** A set of elementnumber filled ellipses, each of size (sizex, sizey) centred on (x, y). */
public class ControlParticleSet extends ControlArrowSet {
  public ControlParticleSet() { super(true); }
}
