package es.upm.dit.prog.practica5;

/**
 * La clase <code>Vector</code> representa un vector inmutable del plano, que
 * sirve tanto de posición como de velocidad.
 */
public class Vector {
  private final double x;
  private final double y;

  /**
   * Construye un vector con sus dos coordenadas.
   *
   * @param x coordenada x.
   * @param y coordenada y.
   */
  public Vector(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * @return la coordenada x.
   */
  public double getX() {
    return x;
  }

  /**
   * @return la coordenada y.
   */
  public double getY() {
    return y;
  }

  /**
   * @return la longitud del vector.
   */
  public double modulo() {
    return Math.sqrt(x * x + y * y);
  }

  /**
   * @return el ángulo del vector en radianes, entre -PI y PI.
   */
  public double angulo() {
    // atan2 keeps the quadrant: (-1, 0) gives PI, where atan(y / x) would give 0.
    return Math.atan2(y, x);
  }

  /**
   * @param v otro vector.
   * @return la longitud de la diferencia entre este vector y <code>v</code>.
   */
  public double distancia(Vector v) {
    // Euclidean distance; for example, (1, 1) to (4, 5) is 5.
    return new Vector(x - v.x, y - v.y).modulo();
  }

} // end Vector
