/*
 * Assembles an UpdateProfileCityUseCase from a profile repository, a city repository and a
 * refresh-token-validity use case, each taken from its own provider.
 */
package app.di.inject;

import app.domain.profile.IsRefreshTokenValidUseCase;
import app.domain.profile.IsRefreshTokenValidUseCaseProvider;

import app.profile3.ProfileRepository;

import app.location.CityRepository;

public final class CompositeFactory implements z7.b_2 {
    public final z7.b_2<ProfileRepository> firstProvider;

    public final z7.b_2<CityRepository> secondProvider;

    public final z7.b_2<IsRefreshTokenValidUseCase> thirdProvider;

    public CompositeFactory(final z7.b_2 first, final z7.b_2 second, final IsRefreshTokenValidUseCaseProvider third) {
        super();
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public Object get() {
        ProfileRepository localA = this.firstProvider.get();
        CityRepository localB = this.secondProvider.get();
        IsRefreshTokenValidUseCase localC = this.thirdProvider.get();
        return new UpdateProfileCityUseCase(localA, localB, localC);
    }
}
