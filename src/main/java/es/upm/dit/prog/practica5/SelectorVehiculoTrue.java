package es.upm.dit.prog.practica5;

/**
 * La clase <code>SelectorVehiculoTrue</code> selecciona todos los vehículos.
 */
public class SelectorVehiculoTrue implements SelectorVehiculo {

  @Override
  public boolean seleccionar(Vehiculo v) {
    // Accepts every vehicle, so getVehiculos returns a new list with all of them.
    return true;
  }

} // end SelectorVehiculoTrue
