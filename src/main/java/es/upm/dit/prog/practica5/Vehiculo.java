package es.upm.dit.prog.practica5;

/**
 * La clase <code>Vehiculo</code> representa un vehículo con un identificador
 * y dos medidas de su posición: <code>pos0</code> en el instante
 * <code>t0</code> y <code>pos</code> en el instante <code>t</code>.
 */
public class Vehiculo {
  // Distancia por debajo de la cual dos posiciones se consideran la misma.
  private static final double MINIMAL_DISTANCE = 2;

  private final String id;
  /**
   * pos0/t0 is the previous measure and pos/t the latest. The velocity is derived from both.
   */
  private Vector pos0;
  private double t0;
  private Vector pos;
  private double t;

  /**
   * Construye un vehículo con dos medidas de su posición.
   *
   * @param id identificador.
   * @param pos0 posición en el instante <code>t0</code>.
   * @param t0 instante de la primera medida.
   * @param pos posición en el instante <code>t</code>.
   * @param t instante de la última medida.
   */
  public Vehiculo(String id, Vector pos0, double t0, Vector pos, double t) {
    this.id = id;
    this.pos0 = pos0;
    this.t0 = t0;
    this.pos = pos;
    this.t = t;
  }

  /**
   * @return la posición de la primera medida.
   */
  public Vector getPos0() {
    return pos0;
  }

  /**
   * @return el instante de la primera medida.
   */
  public double getT0() {
    return t0;
  }

  /**
   * @return la posición de la última medida.
   */
  public Vector getPos() {
    return pos;
  }

  /**
   * @param pos nueva posición de la última medida.
   */
  public void setPos(Vector pos) {
    this.pos = pos;
  }

  /**
   * @return el instante de la última medida.
   */
  public double getT() {
    return t;
  }

  /**
   * @param t nuevo instante de la última medida.
   */
  public void setT(double t) {
    this.t = t;
  }

  /**
   * @return la velocidad entre las dos medidas; el vector cero si se
   *         tomaron en el mismo instante.
   */
  public Vector getVelocidad() {
    // Equal instants would divide by zero. For example, (0, 0) at 0 and (1, 0) at 1 give velocity
    // (1, 0).
    if (t == t0)
      return new Vector(0, 0);
    return new Vector((pos.getX() - pos0.getX()) / (t - t0),
        (pos.getY() - pos0.getY()) / (t - t0));
  }

  /**
   * @return <code>true</code> si la velocidad es nula.
   */
  public boolean isParado() {
    // Exact comparison: any nonzero velocity, however small, means not stopped.
    return getVelocidad().modulo() == 0;
  }

  /**
   * Añade una medida: la última pasa a ser la primera.
   *
   * @param pos posición medida.
   * @param t instante de la medida.
   */
  public void mover(Vector pos, double t) {
    // The latest measure must move into pos0/t0 before it is overwritten, or the previous measure
    // is lost.
    this.pos0 = this.pos;
    this.t0 = this.t;
    this.pos = pos;
    this.t = t;
  }

  /**
   * Añade como medida la posición estimada en el instante <code>t</code>.
   *
   * @param t instante de la medida.
   */
  public void mover(double t) {
    // The estimate uses the velocity before the move. From (1, 0) at 1 with velocity (1, 0),
    // mover(3) gives (3, 0) at 3, and the velocity stays (1, 0).
    mover(posicionEstimada(t), t);
  }

  /**
   * @param pos posición.
   * @param t instante.
   * @return <code>true</code> si la posición estimada en <code>t</code> está
   *         a menos de <code>MINIMAL_DISTANCE</code> de <code>pos</code>.
   */
  public boolean isPosicionCompatible(Vector pos, double t) {
    return posicionEstimada(t).distancia(pos) < MINIMAL_DISTANCE;
  }

  /**
   * @param v2 otro vehículo.
   * @return el tiempo, desde ahora, hasta que este vehículo y <code>v2</code>,
   *         siguiendo con sus velocidades, estén a menos de
   *         <code>MINIMAL_DISTANCE</code>: 0 si ya lo están, el instante de
   *         máxima aproximación si entonces lo están, e infinito si no.
   */
  public double impacto(Vehiculo v2) {
    // Already close returns 0 without looking at velocities.
    if (pos.distancia(v2.pos) < MINIMAL_DISTANCE)
      return 0;
    Vector velocidad = getVelocidad();
    Vector velocidad2 = v2.getVelocidad();
    // d is the relative position and w the relative velocity. After time s the separation is d + w
    // * s.
    double dx = v2.pos.getX() - pos.getX();
    double dy = v2.pos.getY() - pos.getY();
    double wx = velocidad2.getX() - velocidad.getX();
    double wy = velocidad2.getY() - velocidad.getY();
    double w2 = wx * wx + wy * wy;
    // Equal velocities keep the distance constant, and it is not already close, so there is never
    // an impact.
    if (w2 == 0)
      return Double.POSITIVE_INFINITY;
    // tc minimizes |d + w * tc|. For example, d = (10, 0) and w = (-2, 0) give tc = 20 / 4 = 5.
    double tc = -(dx * wx + dy * wy) / w2;
    // Closest approach must be in the future and closer than MINIMAL_DISTANCE. tc is returned, not
    // the first moment within that distance.
    if (tc > 0 && new Vector(dx + wx * tc, dy + wy * tc).modulo() < MINIMAL_DISTANCE)
      return tc;
    return Double.POSITIVE_INFINITY;
  }

  /**
   * @param v2 otro vehículo.
   * @return <code>true</code> si <code>v2</code> es peligroso para este
   *         vehículo: el impacto entre ambos es finito.
   */
  public boolean isPeligroso(Vehiculo v2) {
    return impacto(v2) != Double.POSITIVE_INFINITY;
  }

  /**
   * Dos vehículos son iguales si tienen el mismo identificador.
   */
  @Override
  public boolean equals(Object o) {
    // equals and hashCode both use only id, so they stay consistent in hash-based collections.
    return o instanceof Vehiculo && id.equals(((Vehiculo) o).id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  // Posición estimada en el instante t, siguiendo con la velocidad actual.
  private Vector posicionEstimada(double t) {
    Vector velocidad = getVelocidad();
    // Extrapolates from the latest measure. A t before this.t moves backwards along the velocity.
    return new Vector(pos.getX() + velocidad.getX() * (t - this.t),
        pos.getY() + velocidad.getY() * (t - this.t));
  }

} // end Vehiculo
