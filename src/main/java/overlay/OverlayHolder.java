/*
 * Wraps one value chosen at construction, and callers switch on kind to learn which field holds
 * something and how to cast it. The int constructor fills images only when kind is 24 and
 * otherwise leaves every field but kind null. The ViewGroup constructor always sets kind 8 and
 * stores that group's overlay, which LabelAnimationEndListener casts to ViewGroupOverlay for kind
 * 8 before removing value labels. No constructor assigns callback, so it holds null until code
 * outside sets it.
 */
package overlay;

import android.view.ViewGroup;

import com.evrolio.capitalcityquiz.R;

/**
 * Holds one thing by kind: 24 the table of the 204 country images (index id - 1), 8 the overlay
 * of a view group. callback is read by the dialog dispatch.
 */
public final class OverlayHolder {
    /**
     * Set once by whichever constructor runs; the int constructor stores any value it is given,
     * not only 24, and an unmatched value leaves the holder with no payload.
     */
    public final int kind;
    /**
     * Holds an int[] of drawable resource ids for kind 24 and stays null for every other kind, so
     * callers must check kind before casting it.
     */
    public Object images;
    /**
     * Set only by the ViewGroup constructor, where ViewGroup.getOverlay returns a
     * ViewGroupOverlay, which is why the kind 8 cast holds.
     */
    public Object overlay;
    /**
     * Never written in this class, so it reads null unless assigned from outside after
     * construction.
     */
    public Object callback;

    /**
     * Any kind other than 24 builds a holder whose only set field is kind.
     */
    public OverlayHolder(int kind) {
        this.kind = kind;
        if (kind == 24) {
            // Each kind 24 holder builds a new table of 204 entries, ulke1 to ulke204 in order, so
            // entry n - 1 is ulke n; for example, question id 5 reads entry 4, which is ulke5.
            images = new int[] {
            R.drawable.ulke1, R.drawable.ulke2, R.drawable.ulke3, R.drawable.ulke4, R.drawable.ulke5, R.drawable.ulke6,
            R.drawable.ulke7, R.drawable.ulke8, R.drawable.ulke9, R.drawable.ulke10, R.drawable.ulke11, R.drawable.ulke12,
            R.drawable.ulke13, R.drawable.ulke14, R.drawable.ulke15, R.drawable.ulke16, R.drawable.ulke17, R.drawable.ulke18,
            R.drawable.ulke19, R.drawable.ulke20, R.drawable.ulke21, R.drawable.ulke22, R.drawable.ulke23, R.drawable.ulke24,
            R.drawable.ulke25, R.drawable.ulke26, R.drawable.ulke27, R.drawable.ulke28, R.drawable.ulke29, R.drawable.ulke30,
            R.drawable.ulke31, R.drawable.ulke32, R.drawable.ulke33, R.drawable.ulke34, R.drawable.ulke35, R.drawable.ulke36,
            R.drawable.ulke37, R.drawable.ulke38, R.drawable.ulke39, R.drawable.ulke40, R.drawable.ulke41, R.drawable.ulke42,
            R.drawable.ulke43, R.drawable.ulke44, R.drawable.ulke45, R.drawable.ulke46, R.drawable.ulke47, R.drawable.ulke48,
            R.drawable.ulke49, R.drawable.ulke50, R.drawable.ulke51, R.drawable.ulke52, R.drawable.ulke53, R.drawable.ulke54,
            R.drawable.ulke55, R.drawable.ulke56, R.drawable.ulke57, R.drawable.ulke58, R.drawable.ulke59, R.drawable.ulke60,
            R.drawable.ulke61, R.drawable.ulke62, R.drawable.ulke63, R.drawable.ulke64, R.drawable.ulke65, R.drawable.ulke66,
            R.drawable.ulke67, R.drawable.ulke68, R.drawable.ulke69, R.drawable.ulke70, R.drawable.ulke71, R.drawable.ulke72,
            R.drawable.ulke73, R.drawable.ulke74, R.drawable.ulke75, R.drawable.ulke76, R.drawable.ulke77, R.drawable.ulke78,
            R.drawable.ulke79, R.drawable.ulke80, R.drawable.ulke81, R.drawable.ulke82, R.drawable.ulke83, R.drawable.ulke84,
            R.drawable.ulke85, R.drawable.ulke86, R.drawable.ulke87, R.drawable.ulke88, R.drawable.ulke89, R.drawable.ulke90,
            R.drawable.ulke91, R.drawable.ulke92, R.drawable.ulke93, R.drawable.ulke94, R.drawable.ulke95, R.drawable.ulke96,
            R.drawable.ulke97, R.drawable.ulke98, R.drawable.ulke99, R.drawable.ulke100, R.drawable.ulke101, R.drawable.ulke102,
            R.drawable.ulke103, R.drawable.ulke104, R.drawable.ulke105, R.drawable.ulke106, R.drawable.ulke107, R.drawable.ulke108,
            R.drawable.ulke109, R.drawable.ulke110, R.drawable.ulke111, R.drawable.ulke112, R.drawable.ulke113, R.drawable.ulke114,
            R.drawable.ulke115, R.drawable.ulke116, R.drawable.ulke117, R.drawable.ulke118, R.drawable.ulke119, R.drawable.ulke120,
            R.drawable.ulke121, R.drawable.ulke122, R.drawable.ulke123, R.drawable.ulke124, R.drawable.ulke125, R.drawable.ulke126,
            R.drawable.ulke127, R.drawable.ulke128, R.drawable.ulke129, R.drawable.ulke130, R.drawable.ulke131, R.drawable.ulke132,
            R.drawable.ulke133, R.drawable.ulke134, R.drawable.ulke135, R.drawable.ulke136, R.drawable.ulke137, R.drawable.ulke138,
            R.drawable.ulke139, R.drawable.ulke140, R.drawable.ulke141, R.drawable.ulke142, R.drawable.ulke143, R.drawable.ulke144,
            R.drawable.ulke145, R.drawable.ulke146, R.drawable.ulke147, R.drawable.ulke148, R.drawable.ulke149, R.drawable.ulke150,
            R.drawable.ulke151, R.drawable.ulke152, R.drawable.ulke153, R.drawable.ulke154, R.drawable.ulke155, R.drawable.ulke156,
            R.drawable.ulke157, R.drawable.ulke158, R.drawable.ulke159, R.drawable.ulke160, R.drawable.ulke161, R.drawable.ulke162,
            R.drawable.ulke163, R.drawable.ulke164, R.drawable.ulke165, R.drawable.ulke166, R.drawable.ulke167, R.drawable.ulke168,
            R.drawable.ulke169, R.drawable.ulke170, R.drawable.ulke171, R.drawable.ulke172, R.drawable.ulke173, R.drawable.ulke174,
            R.drawable.ulke175, R.drawable.ulke176, R.drawable.ulke177, R.drawable.ulke178, R.drawable.ulke179, R.drawable.ulke180,
            R.drawable.ulke181, R.drawable.ulke182, R.drawable.ulke183, R.drawable.ulke184, R.drawable.ulke185, R.drawable.ulke186,
            R.drawable.ulke187, R.drawable.ulke188, R.drawable.ulke189, R.drawable.ulke190, R.drawable.ulke191, R.drawable.ulke192,
            R.drawable.ulke193, R.drawable.ulke194, R.drawable.ulke195, R.drawable.ulke196, R.drawable.ulke197, R.drawable.ulke198,
            R.drawable.ulke199, R.drawable.ulke200, R.drawable.ulke201, R.drawable.ulke202, R.drawable.ulke203, R.drawable.ulke204
            };
        }
    }

    /**
     * Reads the overlay once, at construction; a null group throws NullPointerException when
     * getOverlay is called on it.
     */
    public OverlayHolder(ViewGroup group) {
        this.kind = 8;
        this.overlay = group.getOverlay();
    }
}
