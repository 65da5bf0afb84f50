package es.upm.dit.prog.practica5;

import org.junit.Assert;
import org.junit.Test;

/**
 * Prueba las reglas de <code>Vehiculo</code> y <code>Vector</code> en las que
 * se apoya el detector.
 */
public final class VehiculoTest {
  private static final double TOLERANCE = 1e-9;

  // Vehículo en (1, 0) con velocidad (1, 0).
  private static Vehiculo enMarcha() {
    return new Vehiculo("v", new Vector(0, 0), 0, new Vector(1, 0), 1);
  }

  /**
   * Ramas de impacto: ya cerca, de frente, alejándose, misma velocidad y
   * cruce lejano.
   */
  @Test
  public void testImpacto() {
    Vehiculo v = enMarcha();
    // (2, 0) is at distance 1 from (1, 0), below MINIMAL_DISTANCE, so the result is 0.
    Assert.assertEquals(0, v.impacto(
        new Vehiculo("cerca", new Vector(2, 0), 0, new Vector(2, 0), 1)), TOLERANCE);
    // d = (10, 0) and w = (-2, 0) give tc = 5, where the distance is 0.
    Assert.assertEquals(5, v.impacto(
        new Vehiculo("frente", new Vector(12, 0), 0, new Vector(11, 0), 1)), TOLERANCE);
    // d = (10, 0) and w = (1, 0) give tc = -10, which is in the past, so the result is infinite.
    Assert.assertEquals(Double.POSITIVE_INFINITY, v.impacto(
        new Vehiculo("alejandose", new Vector(9, 0), 0, new Vector(11, 0), 1)), 0);
    // Both velocities are (1, 0), so w2 is 0.
    Assert.assertEquals(Double.POSITIVE_INFINITY, v.impacto(
        new Vehiculo("paralelo", new Vector(10, 0), 0, new Vector(11, 0), 1)), 0);
    // d = (10, 5) and w = (-2, 0) give tc = 5, but the closest distance is 5, not below 2.
    Assert.assertEquals(Double.POSITIVE_INFINITY, v.impacto(
        new Vehiculo("lejano", new Vector(12, 5), 0, new Vector(11, 5), 1)), 0);
  }

  /**
   * mover(t) lleva el vehículo a la posición estimada y la medida anterior
   * pasa a ser la primera.
   */
  @Test
  public void testMoverTiempo() {
    Vehiculo v = enMarcha();
    // Velocity (1, 0) from t = 1 to 3 adds 2 to x.
    v.mover(3);
    Assert.assertEquals(3, v.getPos().getX(), TOLERANCE);
    Assert.assertEquals(0, v.getPos().getY(), TOLERANCE);
    Assert.assertEquals(3, v.getT(), TOLERANCE);
    Assert.assertEquals(1, v.getPos0().getX(), TOLERANCE);
    Assert.assertEquals(1, v.getT0(), TOLERANCE);
  }

  /**
   * Dos medidas en el mismo instante dan velocidad nula.
   */
  @Test
  public void testVelocidadMismoInstante() {
    // Both measures are at instant 5, so the 5-unit gap between positions is ignored.
    Vehiculo v = new Vehiculo("p", new Vector(0, 0), 5, new Vector(3, 4), 5);
    Assert.assertEquals(0, v.getVelocidad().modulo(), TOLERANCE);
    Assert.assertTrue(v.isParado());
  }

  /**
   * Módulo, ángulo (en el segundo cuadrante, donde atan(y / x) falla) y
   * distancia de Vector.
   */
  @Test
  public void testVector() {
    Assert.assertEquals(5, new Vector(3, 4).modulo(), TOLERANCE);
    Assert.assertEquals(Math.PI, new Vector(-1, 0).angulo(), TOLERANCE);
    Assert.assertEquals(5, new Vector(1, 1).distancia(new Vector(4, 5)), TOLERANCE);
  }

} // end VehiculoTest
