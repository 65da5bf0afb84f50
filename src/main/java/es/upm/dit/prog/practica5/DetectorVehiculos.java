package es.upm.dit.prog.practica5;

import java.util.ArrayList;
import java.util.List;

/**
 * La clase <code>DetectorVehiculos</code> es el detector que lleva un
 * vehículo: guarda, en el orden en que llegan, los vehículos que detecta.
 */
public class DetectorVehiculos {
  private final Vehiculo v;
  /**
   * Detected vehicles in arrival order; this order decides which compatible vehicle addDeteccion
   * moves.
   */
  private final List<Vehiculo> vehiculos = new ArrayList<Vehiculo>();
  // Número del siguiente vehículo creado por addDeteccion.
  private int numAutos = 0;

  /**
   * @param v vehículo que lleva el detector; no está entre los detectados.
   */
  public DetectorVehiculos(Vehiculo v) {
    this.v = v;
  }

  /**
   * @return el vehículo que lleva el detector.
   */
  public Vehiculo getV() {
    return v;
  }

  /**
   * @param v vehículo detectado que se añade al final.
   */
  public void addVehiculo(Vehiculo v) {
    vehiculos.add(v);
  }

  /**
   * @param v vehículo que se busca.
   * @return el vehículo guardado igual a <code>v</code>, o <code>null</code>.
   */
  public Vehiculo buscaVehiculo(Vehiculo v) {
    // indexOf uses Vehiculo.equals, so the match is by id, and the stored instance is returned
    // rather than the argument.
    int i = vehiculos.indexOf(v);
    return i < 0 ? null : vehiculos.get(i);
  }

  /**
   * @param s selector.
   * @return una lista nueva con los vehículos que <code>s</code> selecciona,
   *         en orden.
   */
  public List<Vehiculo> getVehiculos(SelectorVehiculo s) {
    List<Vehiculo> res = new ArrayList<Vehiculo>();
    for (Vehiculo x : vehiculos)
      if (s.seleccionar(x))
        res.add(x);
    return res;
  }

  /**
   * Registra un vehículo visto en <code>pos</code> en el instante
   * <code>t</code>: mueve allí el primer vehículo compatible o, si no hay
   * ninguno, añade uno nuevo llamado "AUTO" seguido de un número.
   *
   * @param pos posición detectada.
   * @param t instante de la detección.
   */
  public void addDeteccion(Vector pos, double t) {
    // Only the first compatible vehicle is moved, even when several match.
    List<Vehiculo> compatibles = getVehiculos(new SelectorVehiculoCompatible(pos, t));
    // Names count up from "AUTO0". A new vehicle has both measures at pos and t, so its velocity
    // is zero until it is moved.
    if (compatibles.isEmpty())
      addVehiculo(new Vehiculo("AUTO" + numAutos++, pos, t, pos, t));
    else
      compatibles.get(0).mover(pos, t);
  }

} // end DetectorVehiculos
