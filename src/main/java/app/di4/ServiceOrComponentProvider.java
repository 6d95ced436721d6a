package app.di4;

import app.di.inject.GetLocationInteractor;
import app.location.CityRepository;
import app.profile3.ProfileRepository;
import dagger.internal.Provider;

/**
 * The location interactor's factory in the catalog component (decompiled-Dagger form): a new GetLocationInteractor over
 * the CityRepository and ProfileRepository providers at each get(). Written from its caller.
 */
public final class ServiceOrComponentProvider implements Provider<GetLocationInteractor> {
    public final Provider<?> cityRepository;
    public final Provider<?> profileRepository;

    public ServiceOrComponentProvider(Provider<?> cityRepository, Provider<?> profileRepository) {
        this.cityRepository = cityRepository;
        this.profileRepository = profileRepository;
    }

    @Override
    public GetLocationInteractor get() {
        return new GetLocationInteractor((CityRepository) cityRepository.get(), (ProfileRepository) profileRepository.get());
    }
}
