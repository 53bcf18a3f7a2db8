/*
 * Computes the distance in metres along the ellipsoid between two latitude/longitude points given
 * in degrees. It iterates Vincenty's inverse formula until the auxiliary longitude changes by less
 * than 1e-12 relative, or until 20 passes have run.
 */
package com.zenrarix.android.common.util;

public final class DistanceUtil {

  /**
   * A shared stateless instance; the private constructor keeps it the only one.
   */
  public static final DistanceUtil INSTANCE = new DistanceUtil();

  private DistanceUtil() {}

  // 거리 구하기 (Vincenty 공식, 미터 단위)
  public final float computeDistance(double mlat, double mlng, double mtlat, double mtlng) {

    final double LAT = mlat;
    final double LNG = mlng;
    final double TAR_LAT = mtlat;
    final double TAR_LNG = mtlng;

    final double SEMI_MINOR_AXIS_MT = 6356752.3142;
    final double FLATTENING = 0.0033528106718309896;
    final double ONE_MINUS_FLATTENING = 0.996647189328169;
    final double SECOND_ECCENTRICITY_SQUARED = 0.006739496756586903;
    final int MAX_ITR = 20;

    double radLatStart = (Math.PI * LAT / 180);
    double radLatEnd = (Math.PI * TAR_LAT / 180);

    double radLonStart = (Math.PI * LNG / 180);
    double radLonEnd = (Math.PI * TAR_LNG / 180);

    // Reduced latitude is atan((1 - f) tan φ); ONE_MINUS_FLATTENING equals 1 - FLATTENING.
    double fun1 = ONE_MINUS_FLATTENING * Math.tan(radLatStart);
    double reducedLatStart = Math.atan(fun1);

    double fun2 = ONE_MINUS_FLATTENING * Math.tan(radLatEnd);
    double reducedLatEnd = Math.atan(fun2);

    double u1 = Math.cos(reducedLatStart);
    double u2 = Math.cos(reducedLatEnd);

    double u3 = Math.sin(reducedLatStart);
    double u4 = Math.sin(reducedLatEnd);

    double differenceInLongitudeRad = radLonEnd - radLonStart;
    double tempDifferenceInLongitudeRad = differenceInLongitudeRad;

    double sinSigma = 0;
    double cosSigma = 0;
    double sigma = 0;
    double sinAlpha;
    double cosSqAlpha = 0;
    double cos2SigmaM = 0;
    double A = 0;
    double deltaSigma = 0;

    // λ starts at the plain longitude difference L and is refined on each pass; if 20 passes do
    // not converge, the last pass's A, σ and Δσ are used as they are.
    for (int i = 0; i < MAX_ITR; i++) {
      double sinDifferenceInLongitudeRad = Math.sin(tempDifferenceInLongitudeRad);
      double cosDifferenceInLongitudeRad = Math.cos(tempDifferenceInLongitudeRad);
      sinSigma =
          Math.sqrt(
              (u2 * sinDifferenceInLongitudeRad)
                      * (u2 * sinDifferenceInLongitudeRad)
                  + (u1 * u4
                          - u3 * u2 * cosDifferenceInLongitudeRad)
                      * (u1 * u4
                          - u3 * u2 * cosDifferenceInLongitudeRad));
      cosSigma = u3 * u4 + u1 * u2 * cosDifferenceInLongitudeRad;
      sigma = Math.atan2(sinSigma, cosSigma);

      // Coincident points give sinSigma 0, so sinAlpha is set to 0 to avoid dividing by it; σ and
      // Δσ are then 0, and the result is 0 m.
      sinAlpha = (sinSigma == 0) ? 0.0 : (u1 * u2 * sinDifferenceInLongitudeRad / sinSigma);

      cosSqAlpha = 1 - sinAlpha * sinAlpha;
      // cos²α is 0 for lines along the equator, where cos2σm is taken as 0.
      cos2SigmaM = (cosSqAlpha == 0) ? 0.0 : (cosSigma - 2 * u3 * u4 / cosSqAlpha);

      double uSquare = SECOND_ECCENTRICITY_SQUARED * cosSqAlpha;

      A =
          1 + uSquare / 16384 * (4096 + uSquare * (-768 + uSquare * (320 - 175 * uSquare)));
      double B = uSquare / 1024 * (256 + uSquare * (-128 + uSquare * (74 - 47 * uSquare)));
      double C = FLATTENING / 16 * cosSqAlpha * (4 + FLATTENING * (4 - 3 * cosSqAlpha));

      deltaSigma = B * sinSigma * (cos2SigmaM + B / 4.0 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) - (B / 6.0 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM))));

      double upper = sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM));
      double lower =
          differenceInLongitudeRad + (1 - C) * FLATTENING * sinAlpha * upper;

      // On a shared meridian lower is 0, the ratio is NaN and never breaks the loop, but each pass
      // then repeats the same values.
      double changeInLongitude = Math.abs((lower - tempDifferenceInLongitudeRad) / lower);
      if (changeInLongitude < 1E-12) {
        break;
      }
      tempDifferenceInLongitudeRad = lower;
    }
    // Worked case: two equator points 1° apart give A = 1, Δσ = 0 and σ converging to L/(1 − f),
    // so the result is 6356752.3142 · 0.0174533 / 0.996647 ≈ 111319 m.
    return (float) (SEMI_MINOR_AXIS_MT * A * (sigma - deltaSigma));
  }
}
