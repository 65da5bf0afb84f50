package es.upm.dit.prog.practica5;

/**
 * La clase <code>SelectorVehiculoPeligroso</code> selecciona los vehículos
 * peligrosos para un vehículo dado.
 */
public class SelectorVehiculoPeligroso implements SelectorVehiculo {
  private final Vehiculo v;

  /**
   * @param v vehículo para el que se buscan los peligrosos.
   */
  public SelectorVehiculoPeligroso(Vehiculo v) {
    this.v = v;
  }

  @Override
  public boolean seleccionar(Vehiculo x) {
    // Danger is judged from v's side: a finite v.impacto(x).
    return v.isPeligroso(x);
  }

} // end SelectorVehiculoPeligroso
