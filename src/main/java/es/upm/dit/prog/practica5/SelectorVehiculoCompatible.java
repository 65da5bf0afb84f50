package es.upm.dit.prog.practica5;

/**
 * La clase <code>SelectorVehiculoCompatible</code> selecciona los vehículos
 * compatibles con una posición en un instante.
 */
public class SelectorVehiculoCompatible implements SelectorVehiculo {
  private final Vector pos;
  private final double t;

  /**
   * @param pos posición.
   * @param t instante.
   */
  public SelectorVehiculoCompatible(Vector pos, double t) {
    this.pos = pos;
    this.t = t;
  }

  @Override
  public boolean seleccionar(Vehiculo v) {
    // Compatible means the position estimated at t lies within MINIMAL_DISTANCE of pos.
    return v.isPosicionCompatible(pos, t);
  }

} // end SelectorVehiculoCompatible
