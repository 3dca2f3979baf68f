package frame.art.master.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import frame.art.master.adapters.HalfImageAdapter;
import frame.art.master.binding.FragmentStickersBinding;
import frame.art.master.utils.AssetUtils;

/**
 * One page of the stickers picker: a grid of one category's stickers. A tap returns the
 * sticker's path as "result" (HalfImageAdapter does that for the frames picker too).
 */
public class StickersFragment extends Fragment {

    public static final int COLUMN_COUNT = 4;
    private static final String ARG_CATEGORY = "category";

    /**
     * The category goes in the arguments, so a page the system recreates still knows it.
     */
    public static StickersFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        StickersFragment fragment = new StickersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStickersBinding binding = FragmentStickersBinding.inflate(inflater, container, false);
        String category = getArguments().getString(ARG_CATEGORY);
        binding.recyclerShape.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
        binding.recyclerShape.setAdapter(new HalfImageAdapter(getActivity(),
                AssetUtils.listStickerAssets(getContext(), category), COLUMN_COUNT));
        return binding.getRoot();
    }
}
