package es.upm.dit.prog.practica5;

/**
 * La interfaz <code>SelectorVehiculo</code> decide qué vehículos se
 * seleccionan.
 */
public interface SelectorVehiculo {
  /**
   * @param v vehículo.
   * @return <code>true</code> si <code>v</code> se selecciona.
   */
  boolean seleccionar(Vehiculo v);

} // end SelectorVehiculo
